// Stand-in for the production Oracle database (schema PRESTATAIRE), which exists outside this code base:
// an H2 database in Oracle mode. Named by hibernate.connection.provider_class (hibernate.properties), it hands
// out Hibernate's connections and, when the database has no table MIS_MISSION yet, first runs the scripts
// sql/*.sql of the classpath (every "*-schema.sql" by name, then the other scripts by name).
// It also plays the stored procedure SEQ_CODE_PRESTATAIRE (declared by sql/missionnement-schema.sql).
package standin.prestataire;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;

import org.h2.tools.SimpleResultSet;
import org.hibernate.HibernateException;
import org.hibernate.connection.DriverManagerConnectionProvider;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.init.ScriptUtils;

public class BasePrestataire extends DriverManagerConnectionProvider {

	@Override
	public void configure(Properties props) throws HibernateException {
		super.configure(props);
		try {
			Connection connection = getConnection();
			try {
				ResultSet tables = connection.getMetaData().getTables(null, null, "MIS_MISSION", null);
				boolean vide = !tables.next();
				tables.close();
				if (vide) {
					Resource[] scripts = new PathMatchingResourcePatternResolver(BasePrestataire.class.getClassLoader())
							.getResources("classpath*:sql/*.sql");
					Arrays.sort(scripts, new Comparator<Resource>() {
						public int compare(Resource a, Resource b) {
							return ordre(a).compareTo(ordre(b));
						}
					});
					for (Resource script : scripts) {
						System.out.println("Base PRESTATAIRE : script " + script.getFilename());
						ScriptUtils.executeSqlScript(connection, new EncodedResource(script, "UTF-8"));
					}
					connection.commit();
				}
			} finally {
				closeConnection(connection);
			}
		} catch (Exception e) {
			throw new HibernateException("Initialisation de la base PRESTATAIRE impossible", e);
		}
	}

	private static String ordre(Resource script) {
		String nom = script.getFilename();
		return (nom.endsWith("-schema.sql") ? "0" : "1") + nom;
	}

	/**
	 * SEQ_CODE_PRESTATAIRE(codeDomaine IN, numero OUT): the next number, on four digits, after the
	 * highest number of the providers whose code is the domain code followed by digits.
	 */
	public static ResultSet seqCodePrestataire(Connection connection, String codeDomaine, String numero) throws SQLException {
		SimpleResultSet resultat = new SimpleResultSet();
		resultat.addColumn("CODEDOMAINE", Types.VARCHAR, 20, 0);
		resultat.addColumn("NUMERO", Types.VARCHAR, 20, 0);
		if ("jdbc:columnlist:connection".equals(connection.getMetaData().getURL())) {
			return resultat;
		}
		int dernier = 0;
		PreparedStatement requete = connection.prepareStatement("SELECT CODPRESTATAIRE FROM PRM_PRESTATAIRE WHERE CODPRESTATAIRE LIKE ?");
		try {
			requete.setString(1, codeDomaine + "%");
			ResultSet codes = requete.executeQuery();
			while (codes.next()) {
				String suite = codes.getString(1).substring(codeDomaine.length());
				if (suite.matches("[0-9]{1,9}")) {
					dernier = Math.max(dernier, Integer.parseInt(suite));
				}
			}
		} finally {
			requete.close();
		}
		resultat.addRow(codeDomaine, String.format("%04d", dernier + 1));
		return resultat;
	}
}
