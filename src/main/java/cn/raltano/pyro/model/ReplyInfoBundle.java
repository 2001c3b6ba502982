/*
 * Couples a reply Comment with parentIndex. Both are set by the constructor but stay public and
 * mutable.
 */
package cn.raltano.pyro.model;

public class ReplyInfoBundle {
    public int parentIndex;
    public Comment reply;

    public ReplyInfoBundle(int parentIndex, Comment reply) {
        this.parentIndex = parentIndex;
        this.reply = reply;
    }
}
