// Stand-in for the SOP databases (AS400 / Oracle / SQL Server in production) and the central base (SQL Server):
// a JDBC driver for urls "jdbc:sopsim:<H2 url without jdbc:>" that hands the statements to an H2 database.
// The AS400 statements the code sends are put into H2 SQL first: a trailing "WITH NC" is dropped,
// "varchar_format(" becomes "TO_CHAR(" and "CURRENT date" becomes "CURRENT_DATE". When the H2 database has no
// table yet, the script named by the url option ";SOPSIM_INIT=<classpath resource>" (default sopsim/sop-as400.sql)
// creates and fills it. Registered through META-INF/services/java.sql.Driver and when the class loads.
package standin.sop;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;

public class SopJdbcDriver implements Driver {

	public static final String PREFIXE = "jdbc:sopsim:";

	private static final String OPTION_INIT = "SOPSIM_INIT=";

	private static final String SCRIPT_DEFAUT = "sopsim/sop-as400.sql";

	private static final Pattern WITH_NC = Pattern.compile("\\s+WITH\\s+NC\\s*$", Pattern.CASE_INSENSITIVE);

	private static final Pattern VARCHAR_FORMAT = Pattern.compile("\\bvarchar_format\\s*\\(", Pattern.CASE_INSENSITIVE);

	private static final Pattern CURRENT_DATE = Pattern.compile("\\bCURRENT\\s+DATE\\b", Pattern.CASE_INSENSITIVE);

	static {
		try {
			DriverManager.registerDriver(new SopJdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIXE);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String script = SCRIPT_DEFAUT;
		StringBuilder urlH2 = new StringBuilder("jdbc:");
		String[] parties = url.substring(PREFIXE.length()).split(";");
		for (int i = 0; i < parties.length; i++) {
			if (parties[i].toUpperCase().startsWith(OPTION_INIT)) {
				script = parties[i].substring(OPTION_INIT.length());
			} else {
				urlH2.append(i == 0 ? "" : ";").append(parties[i]);
			}
		}
		Connection connexion = new org.h2.Driver().connect(urlH2.toString(), info);
		if (connexion == null) {
			throw new SQLException("Base H2 attendue après " + PREFIXE + " : " + url);
		}
		initialiser(connexion, script);
		return (Connection) Proxy.newProxyInstance(SopJdbcDriver.class.getClassLoader(),
				new Class[] { Connection.class }, new Traducteur(connexion));
	}

	/**
	 * Runs the script when the database has no table of its own yet.
	 */
	private static synchronized void initialiser(Connection connexion, String script) throws SQLException {
		Statement stmt = connexion.createStatement();
		ResultSet rs = stmt.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA'");
		rs.next();
		int nbTables = rs.getInt(1);
		stmt.close();
		if (nbTables > 0) {
			return;
		}
		InputStream in = SopJdbcDriver.class.getClassLoader().getResourceAsStream(script);
		if (in == null) {
			throw new SQLException("Script introuvable dans le classpath : " + script);
		}
		boolean autoCommit = connexion.getAutoCommit();
		try {
			connexion.setAutoCommit(true);
			RunScript.execute(connexion, new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (java.io.IOException e) {
			throw new SQLException(e);
		} finally {
			connexion.setAutoCommit(autoCommit);
		}
	}

	/**
	 * AS400 statement put into H2 SQL.
	 */
	public static String traduire(String sql) {
		if (sql == null) {
			return null;
		}
		String traduit = WITH_NC.matcher(sql).replaceAll("");
		traduit = VARCHAR_FORMAT.matcher(traduit).replaceAll("TO_CHAR(");
		return CURRENT_DATE.matcher(traduit).replaceAll("CURRENT_DATE");
	}

	/**
	 * Translates the SQL text given to the connection (prepare*, nativeSQL) and to its plain statements
	 * (execute*, addBatch) before H2 sees it.
	 */
	private static class Traducteur implements InvocationHandler {

		private final Object cible;

		Traducteur(Object cible) {
			this.cible = cible;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String nom = method.getName();
			if (args != null && args.length > 0 && args[0] instanceof String
					&& (nom.startsWith("prepare") || nom.equals("nativeSQL") || nom.startsWith("execute") || nom.equals("addBatch"))) {
				args[0] = traduire((String) args[0]);
			}
			Object resultat;
			try {
				resultat = method.invoke(cible, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			if (resultat instanceof Statement && nom.equals("createStatement")) {
				return Proxy.newProxyInstance(SopJdbcDriver.class.getClassLoader(), new Class[] { Statement.class },
						new Traducteur(resultat));
			}
			return resultat;
		}
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
