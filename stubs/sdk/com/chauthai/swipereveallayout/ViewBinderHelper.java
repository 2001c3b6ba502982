/*
 * Stand-in for SwipeRevealLayout's ViewBinderHelper, which no registry serves: keeps, per item id,
 * whether a recycled SwipeRevealLayout row is open and whether its drag is locked, and restores
 * that state (without animation) when a layout is bound to an id.
 */
package com.chauthai.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds state in memory only and lets any number of rows be open; the library adds saveStates and
 * restoreStates with a Bundle, and setOpenOnlyOne.
 */
public class ViewBinderHelper {

    private final Set<String> openIds = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, SwipeRevealLayout> layoutsById = Collections.synchronizedMap(new HashMap<>());

    public void bind(SwipeRevealLayout layout, String id) {
        synchronized (layoutsById) {
            layoutsById.values().remove(layout);
            layoutsById.put(id, layout);
        }
        layout.setStateListener((swiped, opened) -> {
            if (opened) {
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        });
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setLockDrag(lockedIds.contains(id));
    }

    public void openLayout(String id) {
        openIds.add(id);
        SwipeRevealLayout layout = layoutsById.get(id);
        if (layout != null) {
            layout.open(true);
        }
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layoutsById.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public boolean isOpened(String id) {
        return openIds.contains(id);
    }

    public void lockSwipe(String... ids) {
        setLocked(true, ids);
    }

    public void unlockSwipe(String... ids) {
        setLocked(false, ids);
    }

    private void setLocked(boolean lock, String... ids) {
        for (String id : ids) {
            if (lock) {
                lockedIds.add(id);
            } else {
                lockedIds.remove(id);
            }
            SwipeRevealLayout layout = layoutsById.get(id);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }
}
