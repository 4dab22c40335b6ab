package eai.devass.gestionprestataire.servlet;

import eai.devass.gestionprestataire.utils.SerialisationTools;
import eai.devass.gestionprestataire.valueobjects.GlobalVO;
import eai.devass.gestionprestataire.valueobjects.PagerVO;
import eai.devass.gestionprestataire.valueobjects.ResultVO;
import eai.devass.missionnement.utils.serialisation.InvokeUseCasesTest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StreamUtils;

/**
 * Service /gestionPrestatairesService : le corps posté est un flux XML (GlobalVO) ; le cas
 * d'utilisation de entete.fonction est exécuté sur object, avec l'utilisateur ("user") et la page
 * demandée ("PagerVO") en paramètres. La réponse est le même flux : object est un ResultVO des
 * éléments rendus, l'entête porte le premier message (erreur d'abord) et son libellé.
 */
public class GestionPrestatairesServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			GlobalVO globalVO = (GlobalVO) SerialisationTools.xmlToObject(StreamUtils.copyToString(request.getInputStream(),
					StandardCharsets.UTF_8));
			PagerVO pagerVO = new PagerVO();
			if (globalVO.getPager() != null && globalVO.getPager().getNumPage() != null) {
				pagerVO.setNumPage(String.valueOf(globalVO.getPager().getNumPage()));
			}
			HashMap params = new HashMap();
			params.put("user", globalVO.getUser());
			params.put("PagerVO", pagerVO);
			InvokeUseCasesTest.executer(globalVO, params, new ResultVO());
			response.setContentType("text/xml;charset=UTF-8");
			response.getWriter().write(SerialisationTools.objectToXml(globalVO));
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}
}
