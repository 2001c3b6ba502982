/*
 * Holds one news post: its title, content, image, url, locale, original id and original creation
 * time.
 */
package cn.raltano.pyro.model;

import java.util.Date;

public class NewsPost {

	public Date original_created_at;

	public String locale;

	public int original_id;

	public String image;

	public String title;

	public String url;

	public String content;

}
