/*
 * Holds a mood's name together with two avatar image URL fields.
 */
package cn.raltano.pyro.model;

public class Mood {

	public String avatar_image_url;

	public String avatar_url;

	public String mood_name;

}
