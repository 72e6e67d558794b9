/*
 * Names a plain ArrayList of SynonymWord with no added behaviour.
 */
package dk.norlemex.synonymgame;

import java.util.ArrayList;

public class SynonymWordCollection extends ArrayList<SynonymWord> {

}
