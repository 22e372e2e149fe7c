/*
 * Holds the process-wide Hibernate session factory and one long-lived session opened with
 * MOSnmpInterceptor. init builds both on the first getSession or getSessionFactory call, then
 * passes every mapped entity class it can load to OidMapping.buildMap. saveObject uses its own
 * short session and transaction. shutdown closes and clears both shared objects so a later call
 * rebuilds them, and resetDB calls it before recreating the schema.
 */
package com.tn.ion.focalpoint.database;

import com.tn.ion.focalpoint.snmp.OidMapping;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.tool.hbm2ddl.SchemaExport;

/**
 * This class acts as the Configuration provider of Hibernate
 * 
 */
public class HibernateUtil {

	private static final Log log = LogFactory.getLog(HibernateUtil.class);
	
	static final int debugHibernate = 0;
	
	private static SessionFactory sessionFactory = null;
	private static Session session = null;

	public static void init() {
		
		Configuration cfg = new AnnotationConfiguration().configure(getConfigXmlPath());
		sessionFactory = cfg.buildSessionFactory();
		
		MOSnmpInterceptor interceptor = new MOSnmpInterceptor();
		session = sessionFactory.openSession(interceptor);
		
		// initialize OidMapping for SNMP 
		Iterator iter = cfg.getClassMappings();
		ArrayList<Class<?>> cls = new ArrayList<Class<?>>(); 
		
		// Mapped entities with no class name, and names that cannot be loaded (these are logged),
		// are left out of the SNMP mapping instead of stopping startup.
		while ( iter.hasNext() ) {
			PersistentClass pc = (PersistentClass) iter.next();

			String className = pc.getClassName();
			if( className == null) {
				continue;
			}
			
			Class<?> cl = null;		
			try {
				cl = Class.forName(className);
			} catch (ClassNotFoundException e) {
				log.error("Did not find class: " + className);
			}
			if( cl == null) {
				continue;
			}

			cls.add(cl);
		}
		
		OidMapping.buildMap(cls);
			
	}
		

	public static void resetDB() {
        
		shutdown();

		Configuration cfg = new AnnotationConfiguration().configure(getConfigXmlPath());
		SchemaExport schemaExport = new SchemaExport(cfg);
		schemaExport.setImportFile("/setup.sql");
		// Drops and recreates every mapped table, printing the script and running it, then loads
		// the /setup.sql import file; the shared session stays closed until the next getSession.
		schemaExport.create(true, true);
	}

	static private String  getConfigXmlPath() {
		final String defaultConfig = "hibernate.cfg.xml";
		try {
			String[] paths = {
				"hibernate.cfg.fpv3.xml"
			};
			for(String each: paths) {
				File file = new File(new File( ".", each ).getAbsolutePath());
				// Returns the first listed name found as a file in the working directory,
				// otherwise the default name.
				if(file.exists() && file.isFile()) {
					return each;
				}
			}
			return defaultConfig;
		}
		catch(Exception e) {
			e.printStackTrace();
			return defaultConfig;
		}
	}
	private static SessionFactory getSessionFactory() {
		if(sessionFactory == null) 
			init();
		return sessionFactory;
	}
	public static Session getSession() {
		if(session == null)
			init();
		return session;
	}

	public static void saveObject(Object oj) {
        
        SessionFactory sf = getSessionFactory();
        // Opened without passing MOSnmpInterceptor, unlike the shared session, and closed right
        // after the commit.
        Session session = sf.openSession();
        Transaction tx = session.beginTransaction();
        session.saveOrUpdate(oj);
        
        tx.commit(); // Session is flushed to database on commit
        session.close();
	}
	
	/**
	 * Should be called on application shutdown.
	 */
	public static void shutdown() {
        // If nothing was built yet, getSession runs init here first, so the first call builds
        // everything and then closes it.
        getSession().close();
        getSessionFactory().close();
        session = null;
		sessionFactory = null;
	}
}
