/*
 * Plain model holding just a public string id, with an empty constructor.
 */
package cn.raltano.pyro.model;

public class App {

    public String id;

    public App() { }
}
