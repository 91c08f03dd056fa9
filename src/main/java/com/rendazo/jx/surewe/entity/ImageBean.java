/*
 * Holds only the raw docData string. Callers must parse that JSON text themselves to reach the
 * image id.
 */
package com.rendazo.jx.surewe.entity;

/**
 * 文档（api.doc.document.get 的 document）：docData 为 JSON 文本 {"docDataJson":{"imageId":..}}
 */
public class ImageBean {
    private String docData;

    public String getDocData() {
        return docData;
    }
}
