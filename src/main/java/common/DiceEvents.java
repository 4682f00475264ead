package common;

/**
 * Dice events: the end of a throw.
 */
public class DiceEvents {

    public interface DiceResultListener {
        void onDiceResult();
    }
}
