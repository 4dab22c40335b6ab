/*
 * Maps a value object to its business object by reflection. It builds a method name from the VO's
 * simple name, loads a class named Converter from the "converter" subpackage of the VO's package,
 * and invokes the first public method with that name. It returns null when the converter or the
 * method cannot be found. The instance is a lazily created singleton guarded by a synchronized
 * getter.
 */
package eai.devass.missionnement.test.service;

import eai.devass.missionnement.modele.parametrage.EntiteBO;

import java.lang.reflect.Method;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;

public class ConvertionUtils {

	private static ConvertionUtils instance ;
	
	private static final String PREFIX_METHODE_CONVERT = "convert" ;
	private static final String SUFFIX_METHODE_CONVERT = "FromVoToBo" ;
	
	
	public synchronized static ConvertionUtils getInstance() {
		if(instance == null) {
			instance = new ConvertionUtils() ;	
		}
		return instance ;
	}
	/**
	 * Transform IValueObject to  the EntiteBO correspond Ex : MissionVO to MissionBO
	 * @param valueObject
	 * @return
	 * @throws Exception
	 */
	public Object convertIValueObjectToEntiteBO(IValueObject valueObject) throws Exception{
		
		// Every "VO" in the simple name is removed, e.g. MissionVO gives "Mission", so the method
		// sought is convertMissionFromVoToBo.
		StringBuilder nomMethodeConvert = new StringBuilder(PREFIX_METHODE_CONVERT).append(valueObject.getClass().getSimpleName().
				replaceAll("VO", "")).append(SUFFIX_METHODE_CONVERT) ;
		ValueObjectConverterAbst converterAbst = getConverterVo(valueObject);
		if(converterAbst == null) {
			return null ;
		}
		Method  methodConvert = null;
		Method [] methods = converterAbst.getClass().getMethods();
		
		// Overloads are not told apart: the first public method with the name wins, and invoke
		// throws if its parameters don't accept the VO.
		for (Method curMethod : methods ) {
			if(nomMethodeConvert.toString().equals(curMethod.getName())) {
				methodConvert = curMethod ;
				break ;
			}
		}
		
		if(methodConvert == null) {
			return null ;
		}
		
		return methodConvert.invoke(converterAbst, valueObject);		
	}
	
	/**
	 * Retourner le converter associé à l'objet valueObject
	 * @param valueObject
	 * @return
	 * @throws Exception
	 */
	private ValueObjectConverterAbst getConverterVo(IValueObject valueObject) throws Exception {
		
		// For a VO in package p the converter class is p.converter.Converter, so all VOs in one
		// package share one converter.
		StringBuilder clazzConverterVo = new StringBuilder(valueObject.getClass().getPackage().getName()).append(".converter.Converter") ;
		
		try{
			// Any failure (missing class, no usable no-arg constructor, wrong type) returns null,
			// which the caller turns into a null result.
			return (ValueObjectConverterAbst) Class.forName(clazzConverterVo.toString()).newInstance() ;
		}catch(Exception e){
			return null;
		}
		
	}
	
	/**
	 * Transform IValueObject to  the EntiteBO correspond Ex : MissionVO to MissionBO
	 * @param valueObject 
	 * @param parentCaller : caller Facade
	 * @return
	 * @throws Exception
	 */
	@Deprecated
	public EntiteBO convertIValueObjectToEntiteBO(IValueObject valueObject, Object parentCaller) throws Exception {
		// Searches the given caller's own methods instead of a converter, prints each method name
		// it scans, and casts the result to EntiteBO.
		StringBuilder nomMethodeConvert = new StringBuilder(PREFIX_METHODE_CONVERT).append(valueObject.getClass().getSimpleName().replaceAll("VO", "")).append(SUFFIX_METHODE_CONVERT) ;
		
		Method  methodConvert = null;
		
		Method [] methods = parentCaller.getClass().getMethods();
		
		for (Method curMethod : methods ) {
			
			System.out.println(curMethod.getName());
			if(nomMethodeConvert.toString().equals(curMethod.getName())) {
				methodConvert = curMethod ;
				break ;
			}
		}
		
		if(methodConvert == null) {
			return null ;
		}
		
		return (EntiteBO)methodConvert.invoke(parentCaller, valueObject);		
	}
	
}
