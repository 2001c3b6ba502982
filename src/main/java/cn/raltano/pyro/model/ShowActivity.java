package cn.raltano.pyro.model;

import java.util.List;

public class ShowActivity{

    public Show show;
    public List<Profile> attendees;

}
