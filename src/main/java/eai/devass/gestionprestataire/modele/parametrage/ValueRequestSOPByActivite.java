/*
 * Carries one serializable set of column-level parameters: an id, column name and value, formula
 * and condition texts, correspondence names and columns, a length, an execution environment label,
 * and a group of Boolean flags. It has no behaviour of its own: every getter returns its field
 * unchanged and every setter overwrites it, so any validation or defaulting is the caller's job. A
 * new instance has every field null, the flags included.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;

public class ValueRequestSOPByActivite implements Serializable{
	/**
	 * Fixed at 1L, so adding fields stays compatible with earlier serialized copies, while
	 * changing this value makes those copies fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private Long id;
	private String columnName;
	private String valueColumn;
	/**
	 * The flags are Boolean wrappers, not primitives, so each may be null; unboxing one directly
	 * in an if or with ! throws NullPointerException, so use Boolean.TRUE.equals(flag) where an
	 * unset flag should count as false.
	 */
	private Boolean isEvalueted;
	private String formule;
	private Boolean isFormule;
	private Boolean isCode;
	private String natureColumn;
	private Boolean isCorrespValue;
	private String correspondanceName;
	private Boolean isDeleteParam;
	private Boolean isAS400;
	private Boolean isEvaluateFormuleModif;
	private String correspValueModif;
	private String columnTableCorrespandence;
	/**
	 * Spelled lenght, and getLenght and setLenght carry the same spelling, so the JavaBeans
	 * property name is lenght and renaming either side changes it.
	 */
	private Integer lenght;
	private String columnTableCorrespandence2;
	private String conditionFormuleColumn;
	private String environementExecution;
	
	
	
	
	
	public Integer getLenght() {
		return lenght;
	}
	public void setLenght(Integer lenght) {
		this.lenght = lenght;
	}
	public String getColumnTableCorrespandence2() {
		return columnTableCorrespandence2;
	}
	public void setColumnTableCorrespandence2(String columnTableCorrespandence2) {
		this.columnTableCorrespandence2 = columnTableCorrespandence2;
	}
	public String getColumnTableCorrespandence() {
		return columnTableCorrespandence;
	}
	public void setColumnTableCorrespandence(String columnTableCorrespandence) {
		this.columnTableCorrespandence = columnTableCorrespandence;
	}
	public String getCorrespValueModif() {
		return correspValueModif;
	}
	public void setCorrespValueModif(String correspValueModif) {
		this.correspValueModif = correspValueModif;
	}
	/**
	 * With a get prefix on a Boolean wrapper, JavaBeans introspection names this property
	 * isEvaluateFormuleModif, keeping the is; the same holds for every getIs accessor in this
	 * class.
	 */
	public Boolean getIsEvaluateFormuleModif() {
		return isEvaluateFormuleModif;
	}
	public void setIsEvaluateFormuleModif(Boolean isEvaluateFormuleModif) {
		this.isEvaluateFormuleModif = isEvaluateFormuleModif;
	}
	public Boolean getIsAS400() {
		return isAS400;
	}
	public void setIsAS400(Boolean isAS400) {
		this.isAS400 = isAS400;
	}
	public Boolean getIsDeleteParam() {
		return isDeleteParam;
	}
	public void setIsDeleteParam(Boolean isDeleteParam) {
		this.isDeleteParam = isDeleteParam;
	}
	public String getCorrespondanceName() {
		return correspondanceName;
	}
	public void setCorrespondanceName(String correspondanceName) {
		this.correspondanceName = correspondanceName;
	}
	public Boolean getIsCorrespValue() {
		return isCorrespValue;
	}
	public void setIsCorrespValue(Boolean isCorrespValue) {
		this.isCorrespValue = isCorrespValue;
	}
	public String getNatureColumn() {
		return natureColumn;
	}
	public void setNatureColumn(String natureColumn) {
		this.natureColumn = natureColumn;
	}
	public Boolean getIsCode() {
		return isCode;
	}
	public void setIsCode(Boolean isCode) {
		this.isCode = isCode;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public String getValueColumn() {
		return valueColumn;
	}
	public void setValueColumn(String valueColumn) {
		this.valueColumn = valueColumn;
	}
	public Boolean getIsEvalueted() {
		return isEvalueted;
	}
	public void setIsEvalueted(Boolean isEvalueted) {
		this.isEvalueted = isEvalueted;
	}
	public String getFormule() {
		return formule;
	}
	public void setFormule(String formule) {
		this.formule = formule;
	}
	public Boolean getIsFormule() {
		return isFormule;
	}
	public void setIsFormule(Boolean isFormule) {
		this.isFormule = isFormule;
	}
	public String getConditionFormuleColumn() {
		return conditionFormuleColumn;
	}
	public void setConditionFormuleColumn(String conditionFormuleColumn) {
		this.conditionFormuleColumn = conditionFormuleColumn;
	}
	public String getEnvironementExecution() {
		return environementExecution;
	}
	public void setEnvironementExecution(String environementExecution) {
		this.environementExecution = environementExecution;
	}
	
	
	
	
}
