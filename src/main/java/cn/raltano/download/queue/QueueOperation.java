/*
 * Kind of change reported to listeners when the download queue changes.
 */
package cn.raltano.download.queue;

public enum QueueOperation {
    ADD,
    DELETE,
    UPDATE
}
