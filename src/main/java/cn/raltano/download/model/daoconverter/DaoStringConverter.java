/*
 * Stores a list of strings as one comma-joined string and splits it back. The comma written after
 * each element is dropped by split, so ["a","b"] becomes "a,b," and returns as ["a","b"].
 */
package cn.raltano.download.model.daoconverter;

import java.util.Arrays;
import java.util.List;

/**
 * 内部类
 * 用于greendao 列表<String>转存 数据库<String>
 */
public class DaoStringConverter {
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            return databaseValue.isEmpty() ? Arrays.<String>asList() : Arrays.asList(databaseValue.split(","));
        }
    }

    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();

            for (Object link : entityProperty) {
                // A null element is written as the text "null".
                sb.append(String.valueOf(link));
                sb.append(",");
            }
            return sb.toString();
        }
    }
}
