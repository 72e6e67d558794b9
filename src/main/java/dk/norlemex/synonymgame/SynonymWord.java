/*
 * Holds one word and a synonym chosen at random from its list, both upper-cased. It supplies that
 * synonym's letters scrambled for play, and checks an assembled answer for an exact match.
 */
package dk.norlemex.synonymgame;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class SynonymWord {
	private String Word;
	private String Synonym;
	private long Id;
	private ArrayList<String> Synonyms  = new ArrayList<String>();

	SynonymWord(long id, String word, ArrayList<String> thesaurus) {
		Id = id;
		setWord(word);
		Synonyms = thesaurus;
		Random rnd = new Random();
		// Picks one entry uniformly. An empty list makes nextInt(0) throw
		// IllegalArgumentException.
		setSynonym(thesaurus.get(rnd.nextInt(thesaurus.size())));
	}

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}
	
	public int getSynonymLength() {
		return Synonym.length();
	}

	public String getWord() {
		return Word;
	}

	public void setWord(String word) {
		Word = word.toUpperCase(Locale.ENGLISH);
	}
	
	public boolean CheckAnswer(char[] guessedWord) {
		// The comparison is case-sensitive against the upper-cased synonym. The game's tiles are
		// cut from that synonym, so they already match its case.
		return new String(guessedWord).equals(Synonym);
	}
	
	public char[] getSynonymForGame() {
		Random rnd = new Random();
		boolean isOk = false;
		int length = Synonym.length();
		char[] originalChars = Synonym.toCharArray();
		char[] randomChars = Synonym.toCharArray();
		// Each pass swaps position 0 with a random position 2*length times. Passes repeat until at
		// least one position differs from the synonym, so the letters are not dealt already
		// solved.
		while (!isOk) {
			for (int i = 0; i < length*2; i++) {
				int pos = rnd.nextInt(length);
				char tmpChar = randomChars[pos];
				randomChars[pos] = randomChars[0];
				randomChars[0] = tmpChar;
			}
			for (int i = 0; i < length; i++) {
				if (randomChars[i] != originalChars[i]) {
					isOk = true;
					break;
				}
			}
		}
		return randomChars;
	}
	
	public String getSynonym() {
		return Synonym;
	}

	public void setSynonym(String randomSynonym) {
		Synonym = randomSynonym.toUpperCase(Locale.ENGLISH);
	}

	public ArrayList<String> getSynonyms() {
		return Synonyms;
	}

	public void setSynonyms(ArrayList<String> words) {
		Synonyms = words;
	}
}
