/*
 * A Request that also carries named files to send with its text parameters.
 */
package com.telrerex.sdk;

import com.telrerex.sdk.utils.FileItem;

import java.util.Map;

public interface UploadRequest extends Request {
	
	/**
	 * 获取要上传的文件参数列表
	 * 
	 * @return
	 */
	public Map<String,FileItem> getFileParams();
}
