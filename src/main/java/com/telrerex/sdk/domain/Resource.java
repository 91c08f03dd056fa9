/*
 * Plain data holder for a resource record, with a nested ResourceData and a creation Date among
 * its fields, each read and written through a getter and setter.
 */
package com.telrerex.sdk.domain;

import java.util.Date;

/**
 * 资源
 *
 */

public class Resource {
    /**
     * Numeric fields use wrapper types, so any of them can be null when never set, unlike the int
     * fields of Category and Menu.
     */
    private Integer areaId;// 资源开放区域
    private Integer resourceId;// 资源id
    private String resourceName;// 资源名称
    private String resourceData;// 资源唯一标识
    /**
     * resData and the resourceData string are set independently; nothing here keeps them
     * consistent.
     */
    private ResourceData resData;
    /**
     * The setter stores and the getter returns the same Date object, so changing that Date
     * elsewhere changes this resource too.
     */
    private Date resourceCreated;
    private Float resourceDuration;
    private String resourceFormat;
    private String resourceLang;
    private Integer resourceFileSize;
    private String resourceImg;
    
	public Integer getResourceId() {
		return resourceId;
	}
	public void setResourceId(Integer resourceId) {
		this.resourceId = resourceId;
	}
	public Integer getAreaId() {
		return areaId;
	}
	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}
	public String getResourceName() {
		return resourceName;
	}
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}
	public String getResourceData() {
		return resourceData;
	}
	public void setResourceData(String resourceData) {
		this.resourceData = resourceData;
	}
	public ResourceData getResData() {
		return resData;
	}
	public void setResData(ResourceData resData) {
		this.resData = resData;
	}
	public Date getResourceCreated() {
		return resourceCreated;
	}
	public void setResourceCreated(Date resourceCreated) {
		this.resourceCreated = resourceCreated;
	}
	public Float getResourceDuration() {
		return resourceDuration;
	}
	public void setResourceDuration(Float resourceDuration) {
		this.resourceDuration = resourceDuration;
	}
	public String getResourceFormat() {
		return resourceFormat;
	}
	public void setResourceFormat(String resourceFormat) {
		this.resourceFormat = resourceFormat;
	}
	public String getResourceLang() {
		return resourceLang;
	}
	public void setResourceLang(String resourceLang) {
		this.resourceLang = resourceLang;
	}
	public String getResourceImg() {
		return resourceImg;
	}
	public void setResourceImg(String resourceImg) {
		this.resourceImg = resourceImg;
	}
	public Integer getResourceFileSize() {
		return resourceFileSize;
	}
	public void setResourceFileSize(Integer resourceFileSize) {
		this.resourceFileSize = resourceFileSize;
	}
    

}
