/*
 * Holds the fields of one part record, each exposed through a plain getter and setter with no
 * checks or conversion.
 */
package com.rendazo.jx.surewe.entity;

/**
 * Nothing here validates input: any string, including null, and any int, including negatives, is
 * stored as given.
 */
public class BeiJianXinxiBean {
	/**
	 * elementId :  int 元件ID
	 * cnName : 全倒噎电磁阀1
	 * companyCode : ZC001 公司编码
	 * cnCode : ZF001 元件编码
	 * frCode : OA001 外方编码
	 * barcode :  条码
	 * dm :  代码
	 * computerNum :  电脑编码
	 * unit : 个 单位
	 * material : 铝 材料
	 * elementUseAmount : 1 元件使用数量
	 * allUseAmount : 3 总的使用数量
	 * isStandard : false 是否是标准编码
	 */

	private int elementId;
	private String cnName;
	/**
	 * Every String field, like this one, is null until set; the int fields start at 0 and
	 * isStandard at false.
	 */
	private String companyCode;
	private String cnCode;
	private String frCode;
	private String barcode;
	private String dm;
	private String computerNum;
	private String unit;
	private String material;
	/**
	 * elementUseAmount and allUseAmount are independent ints; nothing in this class keeps one in
	 * step with the other.
	 */
	private int elementUseAmount;
	private int allUseAmount;
	private boolean isStandard;

	public int getElementId() {
		return elementId;
	}

	public void setElementId(int elementId) {
		this.elementId = elementId;
	}

	public String getCnName() {
		return cnName;
	}

	public void setCnName(String cnName) {
		this.cnName = cnName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCnCode() {
		return cnCode;
	}

	public void setCnCode(String cnCode) {
		this.cnCode = cnCode;
	}

	public String getFrCode() {
		return frCode;
	}

	public void setFrCode(String frCode) {
		this.frCode = frCode;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getDm() {
		return dm;
	}

	public void setDm(String dm) {
		this.dm = dm;
	}

	public String getComputerNum() {
		return computerNum;
	}

	public void setComputerNum(String computerNum) {
		this.computerNum = computerNum;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public int getElementUseAmount() {
		return elementUseAmount;
	}

	public void setElementUseAmount(int elementUseAmount) {
		this.elementUseAmount = elementUseAmount;
	}

	public int getAllUseAmount() {
		return allUseAmount;
	}

	public void setAllUseAmount(int allUseAmount) {
		this.allUseAmount = allUseAmount;
	}

	/**
	 * Getter for isStandard; its name doubles the is prefix, so callers must use isIsStandard.
	 */
	public boolean isIsStandard() {
		return isStandard;
	}

	public void setIsStandard(boolean isStandard) {
		this.isStandard = isStandard;
	}
}
