package com.calbeza.orchestrator.managers

/**
 * The module of the rules for links that leave the app; nothing in the app asks it anything yet.
 */
class ExternalLinkRulesManager
