package com.calbeza.component.components.webviews.gameplay

import com.calbeza.component.components.webviews.base.BaseWebViewClient

/**
 * The web view client of the game screen.
 */
class SagalaWebViewClient : BaseWebViewClient()
