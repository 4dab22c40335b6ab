// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// saves the history of an object.
package ma.co.omnidata.framework.services.historique;

public interface IHistoryManager {

	void historiser(IHistorisable historisable);
}
