/*
 * Device stand-in: stands for the managed SNMP equipment (an ION chassis, a Point System chassis)
 * that discovery, the screens, the collector and the trap server talk to. It is not a real agent:
 * each device answers GET, GETNEXT, GETBULK and SET (SNMP v1, v2c and v3/USM) from a plain data
 * file of "OID TYPE VALUE" lines, and can send a v1 or v2c trap on command. Built on snmp4j.
 *
 * java standin.DeviceStandIn --address 127.0.0.2 --port 161 --data ion-chassis.txt [--address ...]
 *      [--read public] [--write private] [--user NAME MD5|SHA|- AUTHPASS DES|AES|- PRIVPASS rw|ro]
 * java standin.DeviceStandIn --trap v1|v2c [--from ADDR] --to HOST PORT [--community C]
 *      (v1: --enterprise OID --generic N --specific N) (v2c: --oid TRAPOID) [--vb "OID TYPE VALUE"]...
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.AbstractVariable;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class DeviceStandIn {

	private static final OID SYS_UPTIME = new OID("1.3.6.1.2.1.1.3.0");
	private static final OID SNMP_TRAP_OID = new OID("1.3.6.1.6.3.1.1.4.1.0");
	private static final OID SNMP_ENGINE_ID = new OID("1.3.6.1.6.3.10.2.1.1.0");

	private String readCommunity = "public";
	private String writeCommunity = "private";
	private final List<Device> devices = new ArrayList<Device>();
	private final List<UsmUser> users = new ArrayList<UsmUser>();
	private final Map<String, Boolean> userWrite = new HashMap<String, Boolean>();

	public void setCommunities(String read, String write) {
		readCommunity = read;
		writeCommunity = write;
	}

	/** authProto "MD5"/"SHA"/null, privProto "DES"/"AES"/null; applies to every device. */
	public synchronized void addV3User(String name, String authProto, String authPass, String privProto, String privPass,
			boolean readWrite) {
		OID auth = authProto == null ? null : "MD5".equalsIgnoreCase(authProto) ? AuthMD5.ID : AuthSHA.ID;
		OID priv = privProto == null ? null : "DES".equalsIgnoreCase(privProto) ? PrivDES.ID : PrivAES128.ID;
		UsmUser user = new UsmUser(new OctetString(name), auth, auth == null ? null : new OctetString(authPass), priv,
				priv == null ? null : new OctetString(privPass));
		users.add(user);
		userWrite.put(name, readWrite);
		for (Device d : devices) {
			d.usm.addUser(user.getSecurityName(), d.usm.getLocalEngineID(), user);
		}
	}

	/**
	 * Binds the UDP socket now (port 0 = a free port); the device answers after start(). Its v3
	 * engine ID is snmpEngineID.0 of the data when the file holds it.
	 */
	public synchronized Device addDevice(String address, int port, File dataFile) throws IOException {
		Device d = new Device(address, port, devices.size() + 1, dataFile);
		devices.add(d);
		return d;
	}

	public List<Device> getDevices() {
		return devices;
	}

	public synchronized void start() throws IOException {
		for (Device d : devices) {
			d.transport.listen();
		}
	}

	public synchronized void stop() {
		for (Device d : devices) {
			try {
				d.transport.close();
			} catch (IOException e) {
				System.err.println("standin: " + e);
			}
		}
	}

	public void sendTrapV1(String host, int port, String community, String enterpriseOid, int genericTrap,
			int specificTrap, String... varbinds) throws IOException {
		devices.get(0).sendTrapV1(host, port, community, enterpriseOid, genericTrap, specificTrap, varbinds);
	}

	public void sendTrapV2c(String host, int port, String community, String trapOid, String... varbinds)
			throws IOException {
		devices.get(0).sendTrapV2c(host, port, community, trapOid, varbinds);
	}

	/** One device: an address, its data and its own engine. */
	public class Device implements CommandResponder {
		private final TreeMap<OID, Variable> data = new TreeMap<OID, Variable>();
		private final BoundUdpTransport transport;
		private final MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
		private final USM usm;
		private final String address;
		private final long started = System.currentTimeMillis();

		Device(String address, int port, int number, File dataFile) throws IOException {
			this.address = address;
			transport = new BoundUdpTransport(new UdpAddress(InetAddress.getByName(address), port));
			if (dataFile != null) {
				try {
					load(dataFile);
				} catch (IOException e) {
					transport.close();
					throw e;
				}
			}
			SecurityProtocols.getInstance().addDefaultProtocols();
			Variable dataEngineId = data.get(SNMP_ENGINE_ID);
			OctetString engineId = dataEngineId instanceof OctetString ? (OctetString) dataEngineId
					: new OctetString(MPv3.createLocalEngineID(new OctetString("standin-" + number + "-"
							+ transport.getPort())));
			usm = new USM(SecurityProtocols.getInstance(), engineId, 0);
			SecurityModels models = new SecurityModels() {
			};
			models.addSecurityModel(usm);
			MPv3 mpv3 = new MPv3(engineId.getValue());
			mpv3.setSecurityModels(models);
			dispatcher.addMessageProcessingModel(new MPv1());
			dispatcher.addMessageProcessingModel(new MPv2c());
			dispatcher.addMessageProcessingModel(mpv3);
			dispatcher.addTransportMapping(transport);
			transport.addMessageDispatcher(dispatcher);
			dispatcher.addCommandResponder(this);
			for (UsmUser user : users) {
				usm.addUser(user.getSecurityName(), engineId, user);
			}
		}

		public String getAddress() {
			return address;
		}

		public int getPort() {
			return transport.getPort();
		}

		/** Replaces all data with the rows of the file. */
		public void load(File file) throws IOException {
			TreeMap<OID, Variable> rows = new TreeMap<OID, Variable>();
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			try {
				String line;
				int n = 0;
				while ((line = in.readLine()) != null) {
					n++;
					String t = line.trim();
					if (t.length() == 0 || t.startsWith("#")) {
						continue;
					}
					try {
						Object[] row = parseRow(t);
						rows.put((OID) row[0], (Variable) row[1]);
					} catch (RuntimeException e) {
						throw new IOException(file + ":" + n + ": " + e.getMessage(), e);
					}
				}
			} finally {
				in.close();
			}
			synchronized (data) {
				data.clear();
				data.putAll(rows);
			}
		}

		public void set(String oid, String type, String value) {
			synchronized (data) {
				data.put(new OID(oid), parseValue(type, value));
			}
		}

		/** The value as text, or null when the OID is absent. */
		public String get(String oid) {
			Variable v = read(new OID(oid));
			return v == null ? null : v.toString();
		}

		public void remove(String oid) {
			synchronized (data) {
				data.remove(new OID(oid));
			}
		}

		private Variable read(OID oid) {
			synchronized (data) {
				Variable v = data.get(oid);
				// sysUpTime.0 counts from the stored value, not from when the agent started. It is
				// the stored TimeTicks plus the hundredths of a second since this Device was
				// built. For example, a stored 1000 reads as 1500 five seconds later.
				if (v != null && oid.equals(SYS_UPTIME)) {
					return new TimeTicks(((TimeTicks) v).getValue() + (System.currentTimeMillis() - started) / 10);
				}
				return v;
			}
		}

		private OID nextOid(OID oid) {
			synchronized (data) {
				return data.higherKey(oid);
			}
		}

		public void processPdu(CommandResponderEvent e) {
			PDU pdu = e.getPDU();
			if (pdu == null) {
				return;
			}
			int type = pdu.getType();
			if (type != PDU.GET && type != PDU.GETNEXT && type != PDU.GETBULK && type != PDU.SET) {
				return;
			}
			boolean v1 = e.getMessageProcessingModel() == MessageProcessingModel.MPv1;
			boolean mayWrite;
			// A USM user gets read or write access on every OID from its name alone. No view or
			// context checks are made, unlike an agent that uses the view-based access model of
			// RFC 3415.
			if (e.getSecurityModel() == SecurityModel.SECURITY_MODEL_USM) {
				Boolean rw = userWrite.get(new String(e.getSecurityName()));
				if (rw == null) {
					return;
				}
				mayWrite = rw.booleanValue();
			} else {
				// "community@context" selects a card context on the equipment; this stand-in
				// answers every context from the same data.
				String community = new String(e.getSecurityName());
				int at = community.indexOf('@');
				if (at >= 0) {
					community = community.substring(0, at);
				}
				mayWrite = community.equals(writeCommunity);
				if (!mayWrite && !community.equals(readCommunity)) {
					return; // wrong community: dropped, as an agent does
				}
			}
			e.setProcessed(true);
			Vector<VariableBinding> request = new Vector<VariableBinding>();
			for (Object o : pdu.getVariableBindings()) {
				request.add((VariableBinding) o);
			}
			Vector<VariableBinding> answer;
			int[] error = { 0, 0 };
			if (type == PDU.SET) {
				answer = doSet(request, mayWrite, v1, e.getSecurityModel(), error);
			} else if (type == PDU.GETBULK && !v1) {
				answer = doBulk(request, pdu.getNonRepeaters(), pdu.getMaxRepetitions(), e.getMaxSizeResponsePDU());
			} else {
				answer = doGet(request, type == PDU.GETNEXT, v1, error);
			}
			pdu.getVariableBindings().clear();
			for (VariableBinding vb : answer) {
				pdu.add(vb);
			}
			pdu.setType(PDU.RESPONSE);
			pdu.setErrorStatus(error[0]);
			pdu.setErrorIndex(error[1]);
			try {
				dispatcher.returnResponsePdu(e.getMessageProcessingModel(), e.getSecurityModel(), e.getSecurityName(),
						e.getSecurityLevel(), pdu, e.getMaxSizeResponsePDU(), e.getStateReference(),
						new StatusInformation());
			} catch (Exception ex) {
				System.err.println("standin: response failed: " + ex);
			}
		}

		private Vector<VariableBinding> doGet(Vector<VariableBinding> request, boolean next, boolean v1, int[] error) {
			Vector<VariableBinding> answer = new Vector<VariableBinding>();
			for (int i = 0; i < request.size(); i++) {
				OID oid = request.get(i).getOid();
				VariableBinding vb = next ? nextBinding(oid) : getBinding(oid);
				while (v1 && next && vb.getVariable() instanceof Counter64) {
					vb = nextBinding(vb.getOid()); // v1 has no Counter64: skipped as RFC 2576 says
				}
				if (v1 && (vb.getVariable() instanceof Null || vb.getVariable() instanceof Counter64)) {
					// v1 has no exception values: the whole request fails with noSuchName
					error[0] = PDU.noSuchName;
					error[1] = i + 1;
					return request;
				}
				answer.add(vb);
			}
			return answer;
		}

		private VariableBinding getBinding(OID oid) {
			Variable v = read(oid);
			return new VariableBinding(oid, v == null ? Null.noSuchObject : v);
		}

		private VariableBinding nextBinding(OID oid) {
			OID next = nextOid(oid);
			if (next == null) {
				return new VariableBinding(oid, Null.endOfMibView);
			}
			return new VariableBinding(next, read(next));
		}

		private Vector<VariableBinding> doBulk(Vector<VariableBinding> request, int nonRepeaters, int maxRepetitions,
				int maxSize) {
			Vector<VariableBinding> answer = new Vector<VariableBinding>();
			// The header allowance is a fixed 200 bytes, not the size of the real encoded message.
			// For example, a maxSize of 1500 leaves 1300 bytes for varbinds, and a maxSize of 100
			// is raised to 484, leaving 284. The first varbind is always added even when it alone
			// exceeds the limit.
			int limit = Math.max(maxSize, 484) - 200; // room for the message header
			int size = 0;
			nonRepeaters = Math.max(0, Math.min(nonRepeaters, request.size()));
			for (int i = 0; i < nonRepeaters; i++) {
				VariableBinding vb = nextBinding(request.get(i).getOid());
				answer.add(vb);
				size += vb.getBERLength();
			}
			List<OID> cursors = new ArrayList<OID>();
			for (int i = nonRepeaters; i < request.size(); i++) {
				cursors.add(request.get(i).getOid());
			}
			for (int r = 0; r < Math.max(maxRepetitions, 1) && !cursors.isEmpty(); r++) {
				boolean allEnd = true;
				for (int c = 0; c < cursors.size(); c++) {
					VariableBinding vb = nextBinding(cursors.get(c));
					size += vb.getBERLength();
					if (size > limit && !answer.isEmpty()) {
						return answer;
					}
					answer.add(vb);
					cursors.set(c, vb.getOid());
					allEnd &= vb.getVariable() instanceof Null;
				}
				if (allEnd) {
					break;
				}
			}
			return answer;
		}

		private Vector<VariableBinding> doSet(Vector<VariableBinding> request, boolean mayWrite, boolean v1,
				int securityModel, int[] error) {
			if (!mayWrite) {
				error[0] = v1 ? PDU.noSuchName
						: securityModel == SecurityModel.SECURITY_MODEL_USM ? PDU.authorizationError : PDU.noAccess;
				error[1] = 1;
				return request;
			}
			synchronized (data) {
				boolean creates = false;
				for (VariableBinding vb : request) {
					if (!data.containsKey(vb.getOid()) && vb.getVariable() instanceof Integer32
							&& (vb.getVariable().toInt() == 4 || vb.getVariable().toInt() == 5)) {
						creates = true; // RowStatus createAndGo / createAndWait
					}
				}
				// Only two checks are made before writing: the cell exists (or its row does, or
				// the request creates a row), and its syntax matches the stored value. Unlike an
				// agent that follows its MIB, any stored cell can be written here, including
				// objects the MIB declares read-only, and no value ranges or enumerations are
				// checked.
				for (int i = 0; i < request.size(); i++) {
					VariableBinding vb = request.get(i);
					Variable old = data.get(vb.getOid());
					if (old == null && !creates && !rowExists(vb.getOid())) {
						error[0] = v1 ? PDU.noSuchName : PDU.notWritable;
						error[1] = i + 1;
						return request;
					}
					if (old != null && old.getSyntax() != vb.getVariable().getSyntax()) {
						error[0] = v1 ? PDU.badValue : PDU.wrongType;
						error[1] = i + 1;
						return request;
					}
				}
				List<OID> created = new ArrayList<OID>();
				for (VariableBinding vb : request) {
					Variable v = vb.getVariable();
					if (!data.containsKey(vb.getOid()) && v instanceof Integer32 && (v.toInt() == 4 || v.toInt() == 5)) {
						// createAndWait always becomes notReady(3) here. RFC 2579 lets an agent
						// report notInService when the new row already has every column it needs.
						// createAndGo becomes active(1) at once, with no check that the row is
						// complete.
						v = new Integer32(v.toInt() == 4 ? 1 : 3); // active / notReady
						created.add(vb.getOid());
					} else if (data.containsKey(vb.getOid()) && v instanceof Integer32 && v.toInt() == 6) {
						destroyRow(vb.getOid());
						continue;
					}
					data.put(vb.getOid(), v);
				}
				for (OID status : created) {
					fillRow(status);
				}
			}
			return request;
		}

		/**
		 * A created row gets every column that the table's other rows have, as 0 or "" of the
		 * column's type, as an agent fills a new row with defaults. The table's entry is the
		 * rightmost split of the RowStatus cell into entry.column.index where another row has this
		 * column and one more.
		 */
		private void fillRow(OID status) {
			// Each filled cell holds the zero value of its column's syntax, such as 0 or an empty
			// string, not any DEFVAL the MIB gives. So a column whose MIB default is nonzero still
			// reads 0 in the new row.
			for (int col = status.size() - 2; col >= 7; col--) {
				OID entry = new OID(status.getValue(), 0, col);
				OID index = new OID(status.getValue(), col + 1, status.size() - col - 1);
				Map<Integer, Variable> columns = new TreeMap<Integer, Variable>();
				Set<OID> inColumn = new HashSet<OID>();
				Set<OID> elsewhere = new HashSet<OID>();
				for (Map.Entry<OID, Variable> cell : data.tailMap(entry).entrySet()) {
					OID k = cell.getKey();
					if (!k.startsWith(entry)) {
						break;
					}
					OID kIndex = k.size() > col + 1 ? new OID(k.getValue(), col + 1, k.size() - col - 1) : index;
					if (kIndex.equals(index)) {
						continue;
					}
					if (!columns.containsKey(k.get(col))) {
						columns.put(k.get(col), cell.getValue());
					}
					(k.get(col) == status.get(col) ? inColumn : elsewhere).add(kIndex);
				}
				inColumn.retainAll(elsewhere);
				if (!inColumn.isEmpty()) {
					for (Map.Entry<Integer, Variable> column : columns.entrySet()) {
						OID cell = new OID(entry);
						cell.append(column.getKey());
						cell.append(index);
						if (!data.containsKey(cell)) {
							data.put(cell, AbstractVariable.createFromSyntax(column.getValue().getSyntax()));
						}
					}
					return;
				}
			}
		}

		/** A table cell (not a scalar .0) whose row already has another column. */
		private boolean rowExists(OID oid) {
			return oid.last() != 0 && rowColumn(oid) >= 0;
		}

		/** RowStatus destroy: drops every column of the row whose RowStatus cell is given. */
		private void destroyRow(OID statusOid) {
			int col = rowColumn(statusOid);
			for (OID k : new ArrayList<OID>(data.keySet())) {
				if (k.equals(statusOid) || (col >= 0 && sameRow(k, statusOid, col))) {
					data.remove(k);
				}
			}
		}

		/**
		 * Position of the column arc in a table cell OID: the leftmost arc whose change leads to
		 * another stored cell (the last arc is taken as part of the index).
		 */
		private int rowColumn(OID oid) {
			for (int col = 7; col < oid.size() - 1; col++) {
				for (OID k : data.keySet()) {
					if (!k.equals(oid) && sameRow(k, oid, col)) {
						return col;
					}
				}
			}
			return -1;
		}

		/** Same entry (arcs before col) and same index (arcs after col). */
		private boolean sameRow(OID k, OID o, int col) {
			if (k.size() != o.size()) {
				return false;
			}
			for (int i = 0; i < o.size(); i++) {
				if (i != col && k.get(i) != o.get(i)) {
					return false;
				}
			}
			return true;
		}

		private long upTime() {
			Variable v = read(SYS_UPTIME);
			return v instanceof TimeTicks ? ((TimeTicks) v).getValue() : (System.currentTimeMillis() - started) / 10;
		}

		public void sendTrapV1(String host, int port, String community, String enterpriseOid, int genericTrap,
				int specificTrap, String... varbinds) throws IOException {
			PDUv1 pdu = new PDUv1();
			pdu.setType(PDU.V1TRAP);
			pdu.setEnterprise(new OID(enterpriseOid));
			pdu.setGenericTrap(genericTrap);
			pdu.setSpecificTrap(specificTrap);
			pdu.setTimestamp(upTime());
			pdu.setAgentAddress(new IpAddress(transport.getInetAddress()));
			addVarbinds(pdu, varbinds);
			send(host, port, community, pdu, SnmpConstants.version1);
		}

		public void sendTrapV2c(String host, int port, String community, String trapOid, String... varbinds)
				throws IOException {
			PDU pdu = new PDU();
			pdu.setType(PDU.TRAP);
			pdu.add(new VariableBinding(SYS_UPTIME, new TimeTicks(upTime())));
			pdu.add(new VariableBinding(SNMP_TRAP_OID, new OID(trapOid)));
			addVarbinds(pdu, varbinds);
			send(host, port, community, pdu, SnmpConstants.version2c);
		}

		private void addVarbinds(PDU pdu, String[] varbinds) {
			for (String each : varbinds) {
				Object[] row = parseRow(each.trim());
				pdu.add(new VariableBinding((OID) row[0], (Variable) row[1]));
			}
		}

		private void send(String host, int port, String community, PDU pdu, int version) throws IOException {
			int model = version == SnmpConstants.version1 ? MessageProcessingModel.MPv1 : MessageProcessingModel.MPv2c;
			int secModel = version == SnmpConstants.version1 ? SecurityModel.SECURITY_MODEL_SNMPv1
					: SecurityModel.SECURITY_MODEL_SNMPv2c;
			dispatcher.sendPdu(transport, new UdpAddress(InetAddress.getByName(host), port), model, secModel,
					new OctetString(community).getValue(), SecurityLevel.NOAUTH_NOPRIV, pdu, false);
		}
	}

	/** The UDP transport, telling the port it is bound to (port 0 picks a free one). */
	private static class BoundUdpTransport extends DefaultUdpTransportMapping {
		private final InetAddress address;

		BoundUdpTransport(UdpAddress udpAddress) throws IOException {
			super(udpAddress);
			address = udpAddress.getInetAddress();
		}

		int getPort() {
			DatagramSocket s = socket;
			return s.getLocalPort();
		}

		InetAddress getInetAddress() {
			return address;
		}
	}

	/** "OID TYPE VALUE" → {OID, Variable}; the value is the rest of the line. */
	static Object[] parseRow(String line) {
		String[] parts = line.split("\\s+", 3);
		if (parts.length < 2) {
			throw new IllegalArgumentException("expected OID TYPE VALUE: " + line);
		}
		String oid = parts[0].startsWith(".") ? parts[0].substring(1) : parts[0];
		return new Object[] { new OID(oid), parseValue(parts[1], parts.length > 2 ? parts[2] : "") };
	}

	static Variable parseValue(String type, String value) {
		String t = type.toUpperCase();
		String v = value.trim();
		if (t.equals("INTEGER")) {
			return new Integer32(Integer.parseInt(v));
		} else if (t.equals("STRING")) {
			return new OctetString(value);
		} else if (t.equals("HEX")) {
			String hex = v.replaceAll("[\\s:]", "");
			byte[] bytes = new byte[hex.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			return new OctetString(bytes);
		} else if (t.equals("OID")) {
			return new OID(v.startsWith(".") ? v.substring(1) : v);
		} else if (t.equals("IPADDRESS")) {
			return new IpAddress(v);
		} else if (t.equals("COUNTER32")) {
			return new Counter32(Long.parseLong(v));
		} else if (t.equals("COUNTER64")) {
			return new Counter64(new BigInteger(v).longValue());
		} else if (t.equals("GAUGE32")) {
			return new Gauge32(Long.parseLong(v));
		} else if (t.equals("TIMETICKS")) {
			return new TimeTicks(Long.parseLong(v));
		}
		throw new IllegalArgumentException("unknown type " + type);
	}

	public static void main(String[] args) throws Exception {
		DeviceStandIn standIn = new DeviceStandIn();
		if (args.length > 0 && args[0].equals("--trap")) {
			trapCommand(standIn, args);
			return;
		}
		String address = null;
		String port = null;
		for (int i = 0; i < args.length; i++) {
			String a = args[i];
			if (a.equals("--address")) {
				address = args[++i];
			} else if (a.equals("--port")) {
				port = args[++i];
			} else if (a.equals("--data")) {
				if (address == null || port == null) {
					usage();
				}
				File file = new File(args[++i]);
				Device d = standIn.addDevice(address, Integer.parseInt(port), file);
				System.out.println("standin: " + address + "/" + d.getPort() + " " + file);
				address = null;
				port = null;
			} else if (a.equals("--read")) {
				standIn.readCommunity = args[++i];
			} else if (a.equals("--write")) {
				standIn.writeCommunity = args[++i];
			} else if (a.equals("--user")) {
				standIn.addV3User(args[i + 1], dash(args[i + 2]), args[i + 3], dash(args[i + 4]), args[i + 5],
						args[i + 6].equals("rw"));
				i += 6;
			} else {
				usage();
			}
		}
		if (standIn.devices.isEmpty()) {
			usage();
		}
		standIn.start();
		System.out.println("standin: running");
		Thread.currentThread().join();
	}

	private static void trapCommand(DeviceStandIn standIn, String[] args) throws IOException {
		String version = args[1];
		String from = "127.0.0.1", host = null, community = "public", oid = null;
		int port = 162, generic = 6, specific = 0;
		List<String> vbs = new ArrayList<String>();
		for (int i = 2; i < args.length; i++) {
			String a = args[i];
			if (a.equals("--from")) {
				from = args[++i];
			} else if (a.equals("--to")) {
				host = args[++i];
				port = Integer.parseInt(args[++i]);
			} else if (a.equals("--community")) {
				community = args[++i];
			} else if (a.equals("--enterprise") || a.equals("--oid")) {
				oid = args[++i];
			} else if (a.equals("--generic")) {
				generic = Integer.parseInt(args[++i]);
			} else if (a.equals("--specific")) {
				specific = Integer.parseInt(args[++i]);
			} else if (a.equals("--vb")) {
				vbs.add(args[++i]);
			} else {
				usage();
			}
		}
		if (host == null || oid == null) {
			usage();
		}
		Device d = standIn.addDevice(from, 0, null);
		String[] varbinds = vbs.toArray(new String[vbs.size()]);
		if (version.equals("v1")) {
			d.sendTrapV1(host, port, community, oid, generic, specific, varbinds);
		} else {
			d.sendTrapV2c(host, port, community, oid, varbinds);
		}
		standIn.stop();
		System.out.println("standin: " + version + " trap sent to " + host + "/" + port);
	}

	private static String dash(String s) {
		return s.equals("-") ? null : s;
	}

	private static void usage() {
		System.err.println("usage: standin.DeviceStandIn --address A --port P --data FILE [--address ...]"
				+ " [--read C] [--write C] [--user NAME MD5|SHA|- AUTHPASS DES|AES|- PRIVPASS rw|ro]\n"
				+ "       standin.DeviceStandIn --trap v1|v2c [--from A] --to HOST PORT [--community C]"
				+ " (--enterprise OID --generic N --specific N | --oid TRAPOID) [--vb \"OID TYPE VALUE\"]...");
		System.exit(2);
	}
}
