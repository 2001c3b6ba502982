package cn.raltano.pyro.model;

/**
 * Base for API items that are just a name, such as tags. toString gives the name, so a list of
 * them joins as "a, b, c".
 */
public class Name {

    public String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
