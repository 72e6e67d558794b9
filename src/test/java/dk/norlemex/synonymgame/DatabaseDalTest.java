package dk.norlemex.synonymgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * DatabaseDal on the shipped word data.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseDalTest {
	@Test
	public void readsShippedData() {
		DatabaseDal dal = new DatabaseDal(RuntimeEnvironment.getApplication());
		dal.Initialize();
		int count = dal.GetTotalWordCount();
		assertTrue(count >= 30);
		// every id below the count is a row, as GetRandomWord needs, and the next one is none
		for (int id = 0; id < count; id++) {
			for (String synonym : dal.GetWord(id).getSynonyms())
				assertTrue(synonym.length() > 2);
		}
		assertNull(dal.GetWord(count));
		assertNull(dal.GetWord(-1));
	}

	@Test
	public void dropsSynonymsOfTwoLetters() {
		DatabaseDal dal = new DatabaseDal(RuntimeEnvironment.getApplication());
		// the row godt: fint,ok,udmærket,glimrende
		SynonymWord word = dal.GetWord(34);
		assertEquals("GODT", word.getWord());
		assertEquals(Arrays.asList("fint", "udmærket", "glimrende"), word.getSynonyms());
	}
}
