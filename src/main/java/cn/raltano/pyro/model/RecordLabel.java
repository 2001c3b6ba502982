/*
 * Profile subtype whose item type is always "profile_record_label".
 */
package cn.raltano.pyro.model;

public class RecordLabel extends Profile {
    @Override
    public String getItemType() {
        return "profile_record_label";
    }
}
