/*
 * Opens a JDBC connection for a Sop's schema or for a BDC data source. It first looks up a pooled
 * DataSource under the java:comp/env/ prefix; if the lookup or getConnection fails, it falls back
 * to DriverManager with an explicit URL, user and password. getInstance hands out one lazily
 * created shared instance, and both connection methods are synchronized on it. Each call creates
 * its own InitialContext and closes it on every path before the connection is returned open to the
 * caller.
 */
package eai.devass.gestionprestataire.datasource;

import com.ibm.as400.access.AS400JDBCDriver;

import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.usecase.MultiSopFacadeUC;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import net.sourceforge.jtds.jdbc.Driver;

import oracle.jdbc.driver.OracleDriver;

public class DataSourceFactory {

    /**
     * Set once by getInstance and reused by every later call.
     */
    private static DataSourceFactory instance;
    /**
     * Public, static and not final, so any code can reassign it, and that changes every later JNDI
     * name built here.
     */
    public static String JNDIVAR = "java:comp/env/";

    /**
     * The driver is chosen by an exact, case-sensitive match of the schema's typeDataBase against
     * the enum names. If it matches none of the three, no connection is tried and null is
     * returned. Example: typeDataBase "ORACLE" with dataSourceName "jdbc/x" looks up
     * "java:comp/env/jdbc/x".
     */
    public synchronized Connection getConnexion(Sop s) throws SQLException, NamingException {

        DataSource dataSource = null;
        Connection conn = null;
        Context initContext = new InitialContext();

        if (DataSourceEnum.ORACLE.toString().equals(s.getRefShemaSop().getTypeDataBase())) {
            try {
                dataSource = (DataSource) initContext.lookup(JNDIVAR + s.getRefShemaSop().getDataSourceName());
                conn = dataSource.getConnection();
            } catch (Exception e) {
                closeContext(initContext);
                // DriverManager hands the URL to a registered driver that accepts it, so the
                // schema's URL must be in a form the Oracle driver accepts.
                DriverManager.registerDriver(new OracleDriver());
                conn = DriverManager.getConnection(s.getRefShemaSop().getUrl(),
                        s.getRefShemaSop().getUser(), s.getRefShemaSop().getPassword());
                return conn;
            }
        } else if (DataSourceEnum.AS400.toString().toString().equals(s.getRefShemaSop().getTypeDataBase())) {
            try {
                dataSource = (DataSource) initContext.lookup(JNDIVAR + s.getRefShemaSop().getDataSourceName());
                conn = dataSource.getConnection();
            } catch (Exception e) {
                closeContext(initContext);
                DriverManager.registerDriver(new AS400JDBCDriver());
                conn = DriverManager.getConnection(s.getRefShemaSop().getUrl(),
                        s.getRefShemaSop().getUser(), s.getRefShemaSop().getPassword());
                return conn;
            }
        } else if (DataSourceEnum.SQLSERVER.toString().toString().equals(s.getRefShemaSop().getTypeDataBase())) {
            try {
                dataSource = (DataSource) initContext.lookup(JNDIVAR + s.getRefShemaSop().getDataSourceName());
                conn = dataSource.getConnection();
            } catch (Exception e) {
                closeContext(initContext);
                DriverManager.registerDriver(new Driver());
                conn = DriverManager.getConnection(s.getRefShemaSop().getUrl(),
                        s.getRefShemaSop().getUser(), s.getRefShemaSop().getPassword());
                return conn;
            }
        }

        // Reached after a successful JNDI connection or when no type matched; this closes only the
        // naming context.
        closeContext(initContext);
        return conn;
    }

    /**
     * Unlike getConnexion, there is no database-type switch: the direct fallback always uses the
     * jTDS driver. The lookup and getConnection sit in separate try blocks, and a failure in
     * either one falls back to DriverManager with the given url, user and pwd.
     */
    public synchronized Connection getConnexionBDC(String dataSourceName, String url, String user, String pwd)
            throws SQLException, NamingException {

        DataSource dataSource = null;
        Connection conn = null;

        Context initContext = new InitialContext();

        try {
            MultiSopFacadeUC.logger.info("getConnexionBDC, conn Datasource");
            dataSource = (DataSource) initContext.lookup(JNDIVAR + dataSourceName);
        } catch (Exception e) {
            MultiSopFacadeUC.logger.info("getConnexionBDC, Erreur conn Datasource");
            closeContext(initContext);
            DriverManager.registerDriver(new Driver());
            MultiSopFacadeUC.logger.info("getConnexionBDC, conn JDBC");
            conn = DriverManager.getConnection(url, user, pwd);
            return conn;
        }

        try {
            conn = dataSource.getConnection();
        } catch (Exception e) {
            MultiSopFacadeUC.logger.info("getConnexionBDC, Erreur conn Datasource");
            closeContext(initContext);
            DriverManager.registerDriver(new Driver());
            MultiSopFacadeUC.logger.info("getConnexionBDC, conn JDBC");
            conn = DriverManager.getConnection(url, user, pwd);
            return conn;
        }

        closeContext(initContext);
        return conn;
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized DataSourceFactory getInstance() {
        if (instance == null) {
            instance = new DataSourceFactory();
        }
        return instance;
    }

    /**
     * A failure to close the context is swallowed, so it cannot replace the connection result or
     * the original error.
     */
    private static void closeContext(Context ctx) {
        try {
            ctx.close();
        } catch (NamingException e) {
            // nothing more to release
        }
    }
}
