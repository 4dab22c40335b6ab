// Stand-in for the in-house framework ma.co.omnidata.framework (not served by any registry):
// the base of the entity managers; each manager holds its own persistence service.
package ma.co.omnidata.framework.services.entites;

public abstract class EntiteManagerAbst {
}
