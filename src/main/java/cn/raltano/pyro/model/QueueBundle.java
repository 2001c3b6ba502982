/*
 * Pairs a TrackEntity with a QueueOperation so both travel as one object.
 */
package cn.raltano.pyro.model;

import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.queue.QueueOperation;

public class QueueBundle {
    public TrackEntity trackEntity;
    public QueueOperation queueOperation;
}
