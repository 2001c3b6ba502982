/*
 * Converts a list of integers to and from one comma-separated string for greenDAO storage. The
 * writer puts a comma after every element and the reader splits on commas, so [3, 7] is stored as
 * "3,7," and read back as [3, 7].
 */
package cn.raltano.download.model.daoconverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部类
 * 用于greendao 列表<Integer>转存 数据库<String>
 */
public class DaoIntegerConverter {
    public List<Integer> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            List<Integer> currList = new ArrayList<>();
            // An empty list is stored as "", which reads back as an empty list.
            if (databaseValue.isEmpty()) {
                return currList;
            }
            String[] numberArray = databaseValue.split(",");
            // A string of only commas, such as ",", splits into no elements, so null is returned
            // instead of a list.
            if (numberArray.length != 0) {
                for (String value : numberArray) {
                    currList.add(Integer.parseInt(value));
                }
                return currList;
            } else {
                return null;
            }
        }
    }

    public String convertToDatabaseValue(List<Integer> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();

            for (Integer link : entityProperty) {
                sb.append(link);
                sb.append(",");
            }
            return sb.toString();
        }
    }
}
