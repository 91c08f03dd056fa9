/*
 * Lets XStream read and write java.util.Date values as text in one fixed, second-resolution
 * pattern. XStream calls canConvert to choose this converter, then calls marshal or unmarshal,
 * which hand off to the static format and parse helpers; those helpers can also be called
 * directly.
 */
package com.telrerex.sdk.internal.mapping;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyDateConverter implements com.thoughtworks.xstream.converters.Converter {
    /**
     * Same pattern text as Constants.DATE_TIME_FORMAT, but kept as its own copy rather than read
     * from there.
     */
    private final String dateformat = "yyyy-MM-dd HH:mm:ss";

    public void marshal(Object o, HierarchicalStreamWriter hierarchicalStreamWriter, MarshallingContext marshallingContext) {
        Date date = (Date) o;
        hierarchicalStreamWriter.setValue(format(dateformat,date));
    }

    public Object unmarshal(HierarchicalStreamReader hierarchicalStreamReader, UnmarshallingContext unmarshallingContext) {
        Date date=null;
        try {
            // Text that doesn't fit the pattern makes parse throw; the exception is caught, so the
            // field ends up null and the rest of the response still loads.
            date=parse(dateformat,hierarchicalStreamReader.getValue());
        } catch (ParseException e) {

        }
        return date;
    }

    public boolean canConvert(Class aClass) {
        return Date.class.isAssignableFrom(aClass);
    }

    /**
     * 按照格式pattern 格式化日期date
     *
     * @param pattern
     *            Date pattern条件
     * @param date
     *            要格式化的日期
     * @return 格式化好的日期字符串
     */
    public static String format(String pattern, Date date) {
        // A null date gives an empty string, not an exception, and building a new formatter on
        // every call means no SimpleDateFormat instance is shared between threads.
        return  date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 把字符串date转换成指定格式的日期
     *
     * @param pattern
     *            Date pattern条件
     * @param text
     *            要转换的日期字符串
     * @return 转换好的日期(java.util.Date类型)
     */
    public static Date parse(String pattern, String text) throws ParseException {
        // SimpleDateFormat is lenient by default and uses the default time zone, so an
        // out-of-range field such as month 13 rolls over instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.parse(text);
    }
}
