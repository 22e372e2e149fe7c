/*
 * Keeps one process-wide Hibernate session factory and one shared session opened with a
 * MOSnmpInterceptor. init builds both the first time getSession or getSessionFactory finds them
 * null. The type set through setDatabaseType decides at each init or resetDB whether the XML
 * connection URL is kept or replaced by an HSQLDB file under the user's home directory or an
 * in-memory HSQLDB database. After building the factory, init loads every mapped entity class and
 * hands the list to OidMapping. shutdown closes and clears both statics, so the next getSession
 * rebuilds them.
 */
package com.soldarex.focalpoint.database;

import com.soldarex.focalpoint.snmp.OidMapping;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.hibernate.tool.hbm2ddl.SchemaExport;

public class HibernateUtil {

        private static final Log log = LogFactory.getLog(HibernateUtil.class);
	
	final static int debugHibernate = 0;
	
	
	/**
	 * Created by init and cleared by shutdown; null means the next getSession or getSessionFactory
	 * call runs init.
	 */
	private static SessionFactory sessionFactory = null;
	/**
	 * Single session opened with a MOSnmpInterceptor and handed to every caller of getSession.
	 */
	private static Session session = null;
	
	public static final int DATABASETYPE_DEFAULT = 1;
	public static final int DATABASETYPE_MEM = 2;
	public static final int DATABASETYPE_USER = 3;
	
	/**
	 * Read only inside init and resetDB, so a change through setDatabaseType takes effect at the
	 * next of those calls; DATABASETYPE_DEFAULT keeps the URL from the XML file.
	 */
	private static int dbType = DATABASETYPE_DEFAULT;
	
	public static void setDatabaseType(int type) {
		dbType=type;
	}
	
	
	public static void  init() {
		
		Configuration cfg = new AnnotationConfiguration().configure(getConfigXmlPath());
		if (DATABASETYPE_USER == dbType) {
			  String home = System.getProperty("user.home");
			  
			  // shutdown=true makes HSQLDB close the file database when its last connection
			  // closes.
			  cfg.setProperty("hibernate.connection.url", "jdbc:hsqldb:" + home + "/.transition/focalPoint2.2/db/fpDB;shutdown=true");
		}
		
		else if (DATABASETYPE_MEM == dbType) {
			  cfg.setProperty("hibernate.connection.url", "jdbc:hsqldb:mem:fpDB");
		}
		
		sessionFactory = cfg.buildSessionFactory();
		MOSnmpInterceptor umti = new MOSnmpInterceptor();
		session = sessionFactory.openSession(umti); 
		java.util.Iterator iter = cfg.getClassMappings(); 
		
		// Create a list of all classes that are mapped with Hibernate
		java.util.ArrayList<Class<?>> cls = new java.util.ArrayList<Class<?>>();
		while (iter.hasNext()) 
		{ 
			org.hibernate.mapping.PersistentClass pc = (org.hibernate.mapping.PersistentClass) iter.next(); 
			String className = pc.getClassName();
			if (className==null) continue;
			Class<?> cl = null;
		    	try {
		    		// A class that cannot be loaded is logged and left out of the list instead of
		    		// aborting startup.
		    		cl = Class.forName(className);
		    	} catch (ClassNotFoundException e) {
		    		log.error("Did not find class: " + className);
		    	}
		
		    	if (cl==null) continue;
		   	cls.add(cl); 
		}
	
		// Build the OID map from all of the classes that we found
		OidMapping.buildMap(cls);
	}
	
	
	/**
	 * Drops and recreates the schema on the database chosen by dbType, then runs /setup.sql; both
	 * statics stay null afterwards, so the next getSession runs init again.
	 */
	public static void resetDB() {
		// Shutdown the existing state
		shutdown();
		
		// Setup the configuration
		Configuration cfg;

		cfg = new AnnotationConfiguration().configure(getConfigXmlPath());
		
		if (DATABASETYPE_USER == dbType) {
			  String home = System.getProperty("user.home");
			  cfg.setProperty("hibernate.connection.url", "jdbc:hsqldb:" + home + "/.transition/focalPoint2.2/db/fpDB;shutdown=true");
		}
		
		else if (DATABASETYPE_MEM == dbType) {
			  cfg.setProperty("hibernate.connection.url", "jdbc:hsqldb:mem:fpDB");
		}
		
		// Export the schema
		SchemaExport schemaExport = new SchemaExport(cfg);
		
		// Run the setup.sql import file after creating the schema
		schemaExport.setImportFile("/setup.sql");
		// The first flag prints the DDL script, the second executes it against the database.
		schemaExport.create(true, true);
		
	}
	
	private static String getConfigXmlPath() {
		
		
		String defaultConfig = "hibernate.cfg.fpv2.xml";
		
		try {
			// Only one candidate name is listed and it equals the default, so the result is that
			// name whether or not the file exists in the working directory.
			String[] paths = {"hibernate.cfg.fpv2.xml"};
			File   f=null;  
			
			for (String each:paths)
			{
				f =new File(new File(".",each).getAbsolutePath());
				if (f.exists() && f.isFile())
					return each;
			}
			
			return defaultConfig;
		} catch (Exception e ) {
			e.printStackTrace();
		}
		return defaultConfig;
	}
	
	private static SessionFactory getSessionFactory() {
		
		if (sessionFactory == null) 
			init();
		
        return sessionFactory;
    }
	public static Session getSession() {
		if (session ==null) 
			init();
		
		return session;
	}
    
    public static void saveObject(Object oj) {
    	
    	// Uses its own short-lived session and transaction, committed and closed at once, instead
    	// of the shared session.
    	Session session = getSessionFactory().openSession(); 
    	    Transaction tx = session.beginTransaction(); 
    	    session.saveOrUpdate(oj); 
    	    tx.commit(); 
    	    session.close(); 
    }

    public static void shutdown() {
    	
    	// If nothing is initialised yet, getSession first runs init, so a full build happens
    	// before the close.
    	getSession().close();
        getSessionFactory().close();
        
        session = null;
        sessionFactory = null;
    }
}
