/*
 * Adds no members and carries only what IEntiteVO supplies.
 */
package eai.devass.missionnement.valueobjects.parametrage;

public class InitInitVO extends IEntiteVO {

    private static final long serialVersionUID = -3656399370671130093L;

}
