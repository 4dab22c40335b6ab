// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// a report: the subclass prepares the data, JasperReports fills the compiled design and the
// result is exported to PDF.
package ma.co.omnidata.framework.services.edition.impl;

import java.io.File;
import java.util.Map;
import java.util.Vector;

import ma.co.omnidata.framework.services.edition.Result;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

public abstract class AbstractReportsManager {

	private String type;
	private Map parameters;

	public AbstractReportsManager(String type, Map parameters) {
		this.type = type;
		this.parameters = parameters;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The data of the report, built from the parameters given to the constructor.
	 */
	public abstract Result getDataObject(Map parametres) throws Exception;

	/** The report parameters taken from the data. */
	public abstract Map getHashMapFromObject(Object objet);

	/** The rows of the report (each a Map of field values) taken from the data. */
	public abstract Vector getVectorFromObject(Object objet);

	/** The compiled design (.jasper) of the report type. */
	public abstract String getJasperFile(String type);

	/**
	 * Fills the compiled design of the type with the parameters and rows of the data and returns
	 * the PDF. A missing design throws TPR.EDITION.ERREURS.
	 */
	public byte[] getReportOutputBytes() throws Exception {
		Result data = getDataObject(parameters);
		Map reportParameters = getHashMapFromObject(data.getData());
		Vector rows = getVectorFromObject(data.getData());
		String jasperFile = getJasperFile(type);
		if (jasperFile == null || !new File(jasperFile).isFile()) {
			throw new Exception("TPR.EDITION.ERREURS");
		}
		JasperPrint print = JasperFillManager.fillReport(jasperFile, reportParameters, new JRMapCollectionDataSource(rows));
		return JasperExportManager.exportReportToPdf(print);
	}
}
