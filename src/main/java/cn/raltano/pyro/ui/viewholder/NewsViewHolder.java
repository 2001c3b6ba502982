/*
 * Shows one news post using a data-binding layout. bind pushes the post into the binding, loads
 * its cover image, formats its date, renders title and content from HTML and installs a click
 * handler. A tap calls no listener directly: it posts an event on the default EventBus asking to
 * open the post's URL in a web view fragment.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemNewsBinding;
import cn.raltano.pyro.model.NewsPost;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import org.greenrobot.eventbus.EventBus;

public class NewsViewHolder extends RecyclerView.ViewHolder {
    ItemNewsBinding binding;
    Context context;
    public NewsViewHolder(ItemNewsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static NewsViewHolder create(ItemNewsBinding binding) {
        return new NewsViewHolder(binding);
    }

    public void bind(NewsPost post) {
        binding.setPost(post);
        PicassoUtil.loadImg(context, post.image, R.drawable.default_cover_large, binding.itmNewsImageIv);
        binding.itmNewsDateTv.setText(Utils.getFormattedDate(post.original_created_at));
        Spanned title, descr;
        // Android N added the flags parameter; FROM_HTML_MODE_LEGACY matches the older
        // single-argument call that earlier releases use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            title = Html.fromHtml(post.title, Html.FROM_HTML_MODE_LEGACY);
            descr = Html.fromHtml(post.content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            title = Html.fromHtml(post.title);
            descr = Html.fromHtml(post.content);
        }

        binding.itmNewsTitleTv.setText(title);
        binding.itmNewsDescrTv.setText(descr);
        // The lambda captures this post, and each bind replaces it, so a recycled holder opens the
        // post it currently shows.
        binding.setClicker(v -> {
            StaticPage page = new StaticPage(post.title, post.url);
            // Marks the page as news before sending it; the code 1280 goes to EventCenter
            // unchanged for subscribers to match on.
            page.isNews = true;
            EventBus.getDefault().post(
                    new EventCenter(
                            1280,
                            new OpenFragmentModel("OPEN_WEBVIEW_FRAGMENT", page)));
        });
    }


    public interface NewsClick {
        void clickBase(View v);
    }
}
