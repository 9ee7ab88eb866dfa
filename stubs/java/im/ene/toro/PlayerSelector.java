// Stand-in for toro's PlayerSelector, written for this project: picks which of the players that
// want to play (in adapter order) do play.
package im.ene.toro;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import im.ene.toro.widget.Container;

public interface PlayerSelector {

    Collection<ToroPlayer> select(Container container, List<ToroPlayer> candidates);

    /** The first candidate plays. */
    PlayerSelector DEFAULT = (container, candidates) ->
            candidates.isEmpty() ? Collections.<ToroPlayer>emptyList() : Collections.singletonList(candidates.get(0));

    /** Nothing plays by itself. */
    PlayerSelector NONE = (container, candidates) -> Collections.emptyList();
}
