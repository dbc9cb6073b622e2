/*
 * StateMapper.mapStates turns a two-letter code, a lowercase name or a spaced name into its
 * AppMarket, while an unknown region and null both fall back to ROW.
 */
package state;

import static org.junit.Assert.assertEquals;

import com.calbeza.component.enums.AppMarket;

import org.junit.Test;

public class StateMapperTest {

    @Test
    public void areaCodeOrSpacedNameFindsItsMarketAndAnythingElseIsRow() {
        assertEquals(AppMarket.NewJersey, StateMapper.mapStates("NJ"));
        assertEquals(AppMarket.Pennsylvania, StateMapper.mapStates("pennsylvania"));
        assertEquals(AppMarket.NewJersey, StateMapper.mapStates("New Jersey"));
        assertEquals(AppMarket.ROW, StateMapper.mapStates("Ontario"));
        assertEquals(AppMarket.ROW, StateMapper.mapStates(null));
    }
}
