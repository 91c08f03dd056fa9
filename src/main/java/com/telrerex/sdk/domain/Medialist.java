package com.telrerex.sdk.domain;

/**
 * 课程目录文档（MedialistResponse 的 &lt;document&gt;）。
 * 应用代码不读取它的任何字段，所以这里不声明字段；&lt;document&gt; 的子元素被忽略。
 */
public class Medialist {
}
