/*
 * Service interface with no endpoints; ServiceManager receives it and exposes it.
 */
package com.calvario.waterhome.mvp.model.api.service;

public interface CommonService {
}
