/*
 * Supplies country data both as an RxJava Single for asynchronous loading and as a directly
 * returned ArrayList.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.model.CountryPojo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface IFlags {
    Single<? extends List<CountryPojo>> countries();

    ArrayList<CountryPojo> getCountriesData();
}
