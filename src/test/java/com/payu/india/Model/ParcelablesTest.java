/*
 * Round-trips each model through a Parcel two at a time and checks what comes back field by field.
 * Writing two values in a row catches any model whose read takes more or fewer bytes than its
 * write gave. In that case the second value is read from the wrong offset or bytes remain at the
 * end. Within each pair the two values set different fields, so null and set strings, booleans
 * both ways, null and empty lists, nested objects, subclasses and a generic payload each get read
 * at a shifted position.
 */
package com.payu.india.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each shape of the models' Parcels: two values written one after the other read back whole, and nothing left over. */
@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    /**
     * Writes both values into one parcel, rewinds and reads two back with the model's CREATOR,
     * failing unless exactly every written byte was read.
     */
    private static <T extends Parcelable> List<T> roundTrip(Parcelable.Creator<T> creator, T first, T second) {
        Parcel parcel = Parcel.obtain();
        first.writeToParcel(parcel, 0);
        second.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to the start before reading.
        parcel.setDataPosition(0);
        // List.of evaluates its arguments left to right, so the first value written is the first
        // read.
        List<T> read = List.of(creator.createFromParcel(parcel), creator.createFromParcel(parcel));
        // Any bytes left unread after the second value make this fail.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    /**
     * isEnabled is always the opposite of isAllowed, so each card carries one true and one false
     * flag and a read that swapped them would fail.
     */
    private static CardInfo card(String bin, boolean allowed) {
        CardInfo card = new CardInfo();
        card.bin = bin;
        card.isAllowed = allowed;
        card.isEnabled = !allowed;
        return card;
    }

    /**
     * Gives a mutable ArrayList, the type the model fields take. List.of throws on a null item, so
     * none may be passed.
     */
    private static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(List.of(items));
    }

    @Test
    public void stringsAndFlags() {
        PostalAddress home = new PostalAddress();
        // home leaves city null and work leaves street and pincode null, so nulls are read at
        // different positions in each.
        home.street = "1 MG Road";
        home.pincode = "560001";
        PostalAddress work = new PostalAddress();
        work.city = "Pune";
        List<PostalAddress> addresses = roundTrip(PostalAddress.CREATOR, home, work);
        assertEquals("560001", addresses.get(0).pincode);
        assertNull(addresses.get(0).city);
        assertEquals("Pune", addresses.get(1).city);

        CustomerDetails asha = new CustomerDetails();
        asha.firstField = "Asha";
        // asha sets the second flag and ravi the first, so swapped booleans would be caught.
        asha.secondFlag = true;
        asha.tenthField = "ten";
        CustomerDetails ravi = new CustomerDetails();
        ravi.ninthField = "nine";
        ravi.firstFlag = true;
        List<CustomerDetails> customers = roundTrip(CustomerDetails.CREATOR, asha, ravi);
        assertEquals("ten", customers.get(0).tenthField);
        assertTrue(customers.get(0).secondFlag && !customers.get(0).firstFlag);
        assertEquals("nine", customers.get(1).ninthField);
        assertTrue(customers.get(1).firstFlag);

        SavedCardFlags saved = new SavedCardFlags();
        saved.firstText = "first";
        // The four middle flags are false here and true in other, the opposite of firstFlag in
        // each.
        saved.secondFlag = saved.thirdFlag = saved.fourthFlag = saved.fifthFlag = false;
        saved.firstFlag = true;
        saved.eighthText = "eighth";
        SavedCardFlags other = new SavedCardFlags();
        other.secondFlag = other.thirdFlag = other.fourthFlag = other.fifthFlag = true;
        other.firstFlag = false;
        other.isActive = true;
        List<SavedCardFlags> flags = roundTrip(SavedCardFlags.CREATOR, saved, other);
        assertTrue(flags.get(0).firstFlag);
        assertEquals("eighth", flags.get(0).eighthText);
        assertFalse(flags.get(1).firstFlag);
        assertTrue(flags.get(1).isActive && flags.get(1).fifthFlag);
    }

    @Test
    public void subclassesWriteTheirBaseFirst() {
        // Two cards, 411111 allowed and 522222 not, checking that the base fields come before the
        // subclass's.
        List<CardInfo> cards = roundTrip(CardInfo.CREATOR, card("411111", true), card("522222", false));
        assertEquals("411111", cards.get(0).bin);
        assertTrue(cards.get(0).isAllowed && !cards.get(0).isEnabled);
        assertEquals("522222", cards.get(1).bin);

        ExtendedCardDetails visa = new ExtendedCardDetails();
        visa.firstText = "VISA";
        visa.ratio = 0.5;
        visa.fourthEnabled = true;
        // A nested object with text, a double and a provider. The second value leaves it null, so
        // both the object and its null marker are read.
        visa.bankInfo = new DetailedGeoLocation();
        visa.bankInfo.label = "HDFC";
        visa.bankInfo.latitude = 12.9;
        visa.bankInfo.provider = "gps";
        ExtendedCardDetails master = new ExtendedCardDetails();
        master.sixthText = "MAST";
        List<ExtendedCardDetails> details = roundTrip(ExtendedCardDetails.CREATOR, visa, master);
        assertEquals(0.5, details.get(0).ratio, 0);
        assertTrue(details.get(0).fourthEnabled);
        assertEquals("HDFC", details.get(0).bankInfo.label);
        assertEquals(12.9, details.get(0).bankInfo.latitude, 0);
        assertEquals("gps", details.get(0).bankInfo.provider);
        assertEquals("MAST", details.get(1).sixthText);
        // A null nested object reads back as null rather than an empty instance.
        assertNull(details.get(1).bankInfo);
    }

    @Test
    public void typedListsKeepTheirOrderAndTheirNulls() {
        OfferGroup bank = new OfferGroup();
        bank.code = "BANK";
        // Two default items in the first group, and no list at all in the second.
        bank.items = list(new OfferItem(), new OfferItem());
        OfferGroup wallet = new OfferGroup();
        wallet.name = "Wallet offers";
        List<OfferGroup> groups = roundTrip(OfferGroup.CREATOR, bank, wallet);
        assertEquals(2, groups.get(0).items.size());
        // A null list reads back as null, not empty.
        assertNull(groups.get(1).items);
        assertEquals("Wallet offers", groups.get(1).name);

        PaymentOffers offers = new PaymentOffers();
        offers.secondaryOffers = list(bank, wallet);
        PaymentOffers empty = new PaymentOffers();
        // An empty list, unlike a null one, reads back as an empty list.
        empty.tertiaryOffers = new ArrayList<>();
        List<PaymentOffers> tiers = roundTrip(PaymentOffers.CREATOR, offers, empty);
        // primaryOffers was never set and stays null.
        assertNull(tiers.get(0).primaryOffers);
        assertEquals("BANK", tiers.get(0).secondaryOffers.get(0).code);
        assertEquals(0, tiers.get(1).tertiaryOffers.size());

        PaymentOptionsGroup options = new PaymentOptionsGroup();
        // A CardInfo list inside another model is read back with the card's fields intact.
        options.cards = list(card("411111", true));
        options.banks = list(new BankOption());
        options.isCardEnabled = true;
        options.isNetBankingEnabled = false;
        PaymentOptionsGroup none = new PaymentOptionsGroup();
        none.isCardEnabled = false;
        none.isNetBankingEnabled = true;
        List<PaymentOptionsGroup> groupsOfOptions = roundTrip(PaymentOptionsGroup.CREATOR, options, none);
        assertEquals("411111", groupsOfOptions.get(0).cards.get(0).bin);
        assertTrue(groupsOfOptions.get(0).isCardEnabled && !groupsOfOptions.get(0).isNetBankingEnabled);
        assertNull(groupsOfOptions.get(1).cards);
        assertTrue(groupsOfOptions.get(1).isNetBankingEnabled);

        OfferListPair pair = new OfferListPair();
        pair.secondaryList = list(new OfferItem());
        ItemList items = new ItemList();
        items.tags = list("gift", "sale");
        OfferResponse response = new OfferResponse();
        response.code = "OFF";
        // enabled is set through its setter and read back from the field.
        response.setEnabled(true);
        response.items = list(new OfferDetail(), new OfferDetail());
        PaymentResponse2 payment = new PaymentResponse2();
        payment.txnId = "txn1";
        payment.isSuccess = false;
        // One model holds a list of parcelables and a list of strings, and the second value leaves
        // both unset.
        payment.details = list(new ResponseDetail());
        payment.errors = list("E1", "E2");
        PaymentResponse2 paid = new PaymentResponse2();
        paid.isSuccess = true;
        paid.message = "paid";
        // pair set only secondaryList, so primaryList stays null.
        assertNull(roundTrip(OfferListPair.CREATOR, pair, new OfferListPair()).get(0).primaryList);
        assertEquals(list("gift", "sale"), roundTrip(ItemList.CREATOR, items, new ItemList()).get(0).tags);
        List<OfferResponse> responses = roundTrip(OfferResponse.CREATOR, response, new OfferResponse());
        assertTrue(responses.get(0).enabled && !responses.get(1).enabled);
        assertEquals(2, responses.get(0).items.size());
        List<PaymentResponse2> payments = roundTrip(PaymentResponse2.CREATOR, payment, paid);
        assertEquals(list("E1", "E2"), payments.get(0).errors);
        assertFalse(payments.get(0).isSuccess);
        assertEquals("paid", payments.get(1).message);
        assertTrue(payments.get(1).isSuccess);
    }

    @Test
    public void nestedAndTypedPayloads() {
        OrderDetails2 order = new OrderDetails2();
        order.orderId = "ord1";
        // An int beside strings, a nested object and two string lists, one of them set through
        // setTags.
        order.quantity = 2;
        order.shipping = new ShippingInfo();
        order.options = list("gift wrap");
        order.setTags(list("priority"));
        OrderDetails2 bare = new OrderDetails2();
        bare.note = "leave at door";
        List<OrderDetails2> orders = roundTrip(OrderDetails2.CREATOR, order, bare);
        assertEquals(2, orders.get(0).quantity);
        assertTrue(orders.get(0).shipping instanceof ShippingInfo);
        assertEquals(list("priority"), orders.get(0).tags);
        // The bare order leaves shipping null and sets only note.
        assertNull(orders.get(1).shipping);
        assertEquals("leave at door", orders.get(1).note);

        PaymentPair paymentPair = new PaymentPair();
        // Each pair sets one of its two nested results, so a null marker is read at each position.
        paymentPair.firstResult = new OfferListPair();
        paymentPair.firstResult.primaryList = list(new OfferItem());
        PaymentPair onlyInfo = new PaymentPair();
        onlyInfo.secondResult = new PaymentInfo();
        List<PaymentPair> pairs = roundTrip(PaymentPair.CREATOR, paymentPair, onlyInfo);
        assertEquals(1, pairs.get(0).firstResult.primaryList.size());
        assertNull(pairs.get(0).secondResult);
        assertNull(pairs.get(1).firstResult);
        assertTrue(pairs.get(1).secondResult instanceof PaymentInfo);

        // A generic wrapper whose payload type differs between the two values, first PostalAddress
        // and then CardInfo.
        TypedParcelable<PostalAddress> typed = new TypedParcelable<>();
        typed.header = new ResponseHeader();
        typed.payload = new PostalAddress();
        typed.payload.city = "Pune";
        typed.version = 2;
        TypedParcelable<CardInfo> typedCard = new TypedParcelable<>();
        typedCard.payload = card("411111", false);
        typedCard.version = 3;
        // Read through the raw CREATOR, each payload comes back as its own class, as the casts
        // below rely on, so its type travels with the data.
        List<TypedParcelable> read = roundTrip(TypedParcelable.CREATOR, typed, typedCard);
        assertEquals("Pune", ((PostalAddress) read.get(0).payload).city);
        assertTrue(read.get(0).header instanceof ResponseHeader);
        assertEquals(2, read.get(0).version);
        assertEquals("411111", ((CardInfo) read.get(1).payload).bin);
        // The second wrapper never set header, so it reads back null while its version 3 is kept.
        assertNull(read.get(1).header);
        assertEquals(3, read.get(1).version);
    }
}
