package eai.devass.missionnement.valueobjects.parametrage;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * <b> Classe representant la liste des entites de relation (lien). </b>
 */
public class ListEntiteRelationBridgeVO implements IValueObject {

  private static final long                 serialVersionUID          = 2153047192319684661L;

  /**
   * Records the element class alongside the list. The list is typed IEntiteVO, so nothing here
   * checks that its elements are of this class.
   */
  private Class<? extends IEntiteVO>        classEntiteRelationBridge;

  private List<IEntiteVO>                   entitesRelationBridge;

  /**
   * Leaves both fields null. The list is never created here, so callers must set it before adding
   * to it.
   */
  public ListEntiteRelationBridgeVO() {

    super();
  }

  public ListEntiteRelationBridgeVO(Class<? extends IEntiteVO> classEntiteRelationBridge) {

    super();
    this.classEntiteRelationBridge = classEntiteRelationBridge;
  }

  /**
   * @return the classEntiteRelationBridge
   */
  public Class<? extends IEntiteVO> getClassEntiteRelationBridge() {

    return classEntiteRelationBridge;
  }

  /**
   * @param classEntiteRelationBridge
   *          the classEntiteRelationBridge to set
   */
  public void setClassEntiteRelationBridge(Class<? extends IEntiteVO> classEntiteRelationBridge) {

    this.classEntiteRelationBridge = classEntiteRelationBridge;
  }

  /**
   * @return the entitesRelationBridge
   */
  public List<IEntiteVO> getEntitesRelationBridge() {

    return entitesRelationBridge;
  }

  /**
   * @param entitesRelationBridge
   *          the entitesRelationBridge to set
   */
  public void setEntitesRelationBridge(List<IEntiteVO> entitesRelationBridge) {

    // Stores the caller's list itself.
    this.entitesRelationBridge = entitesRelationBridge;
  }

}
