package com.calbeza.component.components.members_menu.myoffers_tab

import android.os.Parcelable

/**
 * The data of the My Offers tab, kept by the members menu across saved instance state.
 */
interface MyOffersTabData : Parcelable
