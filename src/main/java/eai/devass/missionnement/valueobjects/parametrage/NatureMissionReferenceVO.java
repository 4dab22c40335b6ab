/*
 * Links a mission nature to a reference and renders two HTML icons for list tables, one to view
 * this link and one to delete the reference from it. The class declares no constructor, so only
 * the default one exists.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Context;
import eai.devass.missionnement.utils.validation.Validate.Type;

/**
 * <b> Un pojo VO représentant L entite NATURE MISSION REFERENCE </b>
 */

public class NatureMissionReferenceVO extends IEntiteVO {

  private static final long serialVersionUID  = 7709720673332332744L;

  /**
   * Both references start as empty objects, so the getters and getDelete work on a fresh instance;
   * setting refReference to null makes getDelete throw NullPointerException.
   */
  @Validate(obligatoire = true, type = Type.REF, context = { Context.UPDATE, Context.CREATE })
  private NatureMissionVO   refNatureMission  = new NatureMissionVO();
  @Validate(obligatoire = true, type = Type.REF, context = { Context.UPDATE, Context.CREATE })
  private ReferenceVO       refReference      = new ReferenceVO();

  /**
   * @return the refNatureMission
   */
  public NatureMissionVO getRefNatureMission() {

    return refNatureMission;
  }

  /**
   * @param refMission
   *          the refNatureMission to set
   */
  public void setRefNatureMission(NatureMissionVO refMission) {

    this.refNatureMission = refMission;
  }

  /**
   * @return the refReference
   */
  public ReferenceVO getRefReference() {

    return refReference;
  }

  /**
   * @param refReference
   *          the refReference to set
   */
  public void setRefReference(ReferenceVO refReference) {

    this.refReference = refReference;
  }

  public String getAction() {

    // The view link carries this link entity's own id, whereas getDelete passes the reference's
    // id. With link id 7 and reference id 3, viewing calls the action with id=7 and deleting calls
    // supprimerReference('3','natureMissionReferenceForm').
    String consulter = "<IMG src=\"img/view.gif\" style=\"cursor:pointer\" onclick=\"execAction('gestionNatureMissionReference.do?actions=consulterNatureMissionReference&id="
        + this.getId() + "')\"/>";

    return consulter;
  }

  public String getDelete() {

    return "<IMG src=\"img/delete2.gif\" style=\"cursor:pointer\" onclick=\"supprimerReference('"
        + this.refReference.getId() + "','natureMissionReferenceForm')\"/>";
  }
}
