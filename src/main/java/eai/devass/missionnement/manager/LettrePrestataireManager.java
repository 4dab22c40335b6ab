/*
 * Report manager for the service-provider letter, built the same way as the instruction-letter
 * manager. The report type is prefixed with the configured edition path, and the .jasper name is
 * derived from a type. The data handed to the report is the full parameter map, and
 * getVectorFromObject exposes that map as a single-record Vector.
 */
package eai.devass.missionnement.manager;

import eai.devass.missionnement.utils.Config;
import eai.devass.missionnement.valueobjects.edition.EditionLPVO;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import ma.co.omnidata.framework.services.edition.Result;
import ma.co.omnidata.framework.services.edition.impl.AbstractReportsManager;
import ma.co.omnidata.framework.services.edition.impl.result.ResultImpl;

import org.apache.commons.beanutils.BeanUtilsBean;

public class LettrePrestataireManager extends AbstractReportsManager {
	private Properties props = new Properties();
	private final String COCHER = "X";

	public LettrePrestataireManager(String type, Map parameters) throws URISyntaxException, IOException {
		super(type, parameters);
		// Stores the full path as the type, for example "x" becomes "<editionPath>/x".
		setType(new StringBuilder().append(Config.getInstance().getEditionPath()).append("/").append(type).toString());
	}

	@Override
	public Result getDataObject(Map parametres) throws Exception {
		// parametres must carry an EditionLPVO under "objetReport"; any other type fails this
		// cast.
		EditionLPVO vo = (EditionLPVO) parametres.get("objetReport");
		EditionLPVO bean = new EditionLPVO();
		BeanUtilsBean.getInstance().copyProperties(bean, vo);
		Result result = new ResultImpl();
		result.setData(parametres);
		return result;
	}

	public Map getHashMapFromObject(Object objet) {
		Map hshParameters = (Map) objet;
		return hshParameters;
	}

	public Vector getVectorFromObject(Object objet) {
		Map b = (Map) objet;
		Vector vcChild = new Vector();
		vcChild.add(b);
		return vcChild;
	}

	public String getJasperFile(String type) {
		return new StringBuilder().append(type).append(".jasper").toString();
	}

	public String get(String key) {
		return this.props.getProperty(key);
	}
}
