/*
 * Declares the service that returns the reference for a mission nature described by a
 * NatureMissionReferenceVO. SERVICE_NAME equals IServices.NATURE_MISSION_REFERENCE.
 */
package eai.devass.missionnement.services.pub;

import eai.devass.missionnement.valueobjects.parametrage.NatureMissionReferenceVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IServiceNatureMissionReference {
    public static final String SERVICE_NAME = "natureMissionReference";

    public IResult getReference(NatureMissionReferenceVO vo, String strLogin)
            throws Exception;
}
