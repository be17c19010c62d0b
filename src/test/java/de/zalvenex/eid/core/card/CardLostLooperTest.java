/*
 * Checks that CardLostLooper moves past a rejected card and a lost card. The provider polls three
 * stub cards in order from a deque. The card check built in looper() throws WrongCardException for
 * the first card, and the body given to run throws CardLostException for the second. The
 * CardStatusCallback from context() logs each report into events. The test compares both the cards
 * the body received and the event sequence. A CallbackManager and dispatcher that run Runnables
 * inline keep every step on the test thread, so both lists fill deterministically.
 */
package de.zalvenex.eid.core.card;

import static org.junit.Assert.assertEquals;

import de.zalvenex.eid.callback.CallbackDispatcher;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProvider;
import de.zalvenex.eid.card.api.WrongCardException;
import de.zalvenex.eid.core.Stoppable;
import de.zalvenex.eid.core.api.callbacks.CardStatusCallback;
import de.zalvenex.eid.core.api.callbacks.ResultCallback;
import de.zalvenex.eid.core.api.process.BaseContext;
import de.zalvenex.eid.core.api.process.Config;
import de.zalvenex.eid.core.api.process.ConfigBuilder;
import de.zalvenex.eid.core.callback.CallbackHelper;
import de.zalvenex.eid.core.callback.CallbackManager;
import de.zalvenex.eid.core.support.Optional;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.junit.Test;

/** A wrong card and a lost card make the looper wait for the next card. */
public class CardLostLooperTest {

    private final List<String> events = new ArrayList<>();
    /**
     * The three stubs are told apart only by identity, in the card check and in the body.
     */
    private final Card wrongCard = stub();
    private final Card droppedCard = stub();
    private final Card goodCard = stub();
    /**
     * The deque order fixes the order the provider hands cards out; poll returns null once all
     * three are taken.
     */
    private final Deque<Card> cards = new ArrayDeque<>(Arrays.asList(wrongCard, droppedCard, goodCard));
    private final CardProvider provider = new CardProvider() {
        @Override
        public Card waitForCard() {
            return cards.poll();
        }

        @Override
        public void close() {
        }
    };

    @Test
    public void wrongAndLostCardsAreReportedAndTheNextCardIsUsed() throws Exception {
        final CardLostLooper looper = looper();
        final List<Card> used = new ArrayList<>();

        // The body asks the supplier for its card on each run, so after the loss it receives the
        // next card the looper obtained.
        looper.run(() -> {
            final Card card = looper.getCardSupplier().get();
            used.add(card);
            if (card == droppedCard) {
                throw new CardLostException("removed");
            }
        });

        // The wrong card never reaches the body, because the card check rejects it first.
        assertEquals(Arrays.asList(droppedCard, goodCard), used);
        // Trace: waiting, wrong card rejected (wrong), waiting, dropped card found, body throws
        // (lost), waiting, good card found, body returns and run ends.
        assertEquals(Arrays.asList("waiting", "wrong", "waiting", "found", "lost", "waiting", "found"), events);
    }

    private CardLostLooper looper() {
        // Both the manager and the helper run callbacks inline, with a 1000 ms callback timeout.
        final CallbackHelper helper = new CallbackHelper(new CallbackManager(1000, Runnable::run), context());
        // The Stoppable overrides nothing, so its default methods apply.
        return new CardLostLooper(new Stoppable() { }, provider, helper, Optional.of(card -> {
            if (card == wrongCard) {
                throw new WrongCardException("no eID card");
            }
        }));
    }

    private static Card stub() {
        return new Card() {
            @Override
            public <T> T transceive(final de.zalvenex.eid.card.api.CommandAPDU<T> commandAPDU) {
                // Any transceive throws, because these cards are only compared by identity and
                // never exchange APDUs here.
                throw new UnsupportedOperationException();
            }
        };
    }

    private BaseContext<ResultCallback> context() {
        final CardStatusCallback status = new CardStatusCallback() {
            @Override
            public void onWaitingForCard() {
                events.add("waiting");
            }

            @Override
            public void onCardFound() {
                events.add("found");
            }

            @Override
            public void onCardLost() {
                events.add("lost");
            }

            @Override
            public void onWrongCard() {
                events.add("wrong");
            }

            @Override
            public void onCardBlocked() {
                events.add("blocked");
            }

            @Override
            public void onCardDeactivated() {
                events.add("deactivated");
            }
        };
        return new BaseContext<ResultCallback>() {
            @Override
            public ResultCallback resultCallback() {
                return null;
            }

            @Override
            public CallbackDispatcher callbackHandler() {
                // The dispatcher runs each callback on the calling thread, so events fill in the
                // order the looper reports them.
                return Runnable::run;
            }

            @Override
            public CardProvider cardProvider() {
                return provider;
            }

            @Override
            public CardStatusCallback cardStatusCallback() {
                return status;
            }

            @Override
            public Config config() {
                return new ConfigBuilder().build();
            }

            @Override
            public Map<Integer, X9ECParameters> curveMapPACE() {
                return null;
            }

            @Override
            public List<ASN1ObjectIdentifier> validPACEOids() {
                return null;
            }
        };
    }
}
