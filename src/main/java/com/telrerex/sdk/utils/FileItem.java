/*
 * Upload payload that is either a File read on demand or a name with bytes given up front.
 * WebUtils calls getFileName, getContent and getMimeType when it writes a multipart part.
 */
package com.telrerex.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 上传文件：一个本地文件，或者文件名加字节内容
 */
public class FileItem {

    private File file;
    private String fileName;
    private byte[] content;

    public FileItem(File file) {
        this.file = file;
    }

    public FileItem(String fileName, byte[] content) {
        this.fileName = fileName;
        this.content = content;
    }

    public String getFileName() {
        if (fileName == null && file != null) {
            // Derived from the file once and cached; the result is null only when the item was
            // built with a null name.
            fileName = file.getName();
        }
        return fileName;
    }

    public byte[] getContent() throws IOException {
        // The whole file is read into memory on the first call and kept. A missing file throws
        // FileNotFoundException, which is an IOException.
        if (content == null && file != null) {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                content = out.toByteArray();
            } finally {
                in.close();
            }
        }
        return content;
    }

    public String getMimeType() {
        return "application/octet-stream";
    }
}
