package cn.raltano.pyro.model;

import java.util.List;

/**
 * Page of international labels. The list has no default, so it stays null if never assigned.
 */
public class InternatLabelsPagin {

	public List<Label> international_labels;

}
