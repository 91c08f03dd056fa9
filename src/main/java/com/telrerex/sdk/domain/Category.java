/*
 * Plain data holder for a category with its id, name, codes, parent id, enabled flag and sort
 * order, each read and written through a getter and setter.
 */
package com.telrerex.sdk.domain;

/*
 * 行业
 * 
 */
public class Category {
	private int catId;// 行业
	private String catName;// 行业名称
	public int getCatId() {
		return catId;
	}
	public void setCatId(int catId) {
		this.catId = catId;
	}
	public String getCatName() {
		return catName;
	}
	public void setCatName(String catName) {
		this.catName = catName;
	}
	public String getTopCode() {
		return topCode;
	}
	public void setTopCode(String topCode) {
		this.topCode = topCode;
	}
	public int getCatCode() {
		return catCode;
	}
	public void setCatCode(int catCode) {
		this.catCode = catCode;
	}
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	/**
	 * With the doubled prefix, JavaBeans introspection sees this boolean property as isEnable.
	 */
	public boolean isIsEnable() {
		return isEnable;
	}
	public void setIsEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}
	public int getOrderBy() {
		return orderBy;
	}
	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}
	private String topCode;// 行业code
	private int catCode;// 行业类型id
	private int parentId;// 行业父类id
	private boolean isEnable;
	private int orderBy;

	
	
}
