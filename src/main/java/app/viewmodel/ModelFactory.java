package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Factory contract taking a model class and its creation extras, returning another factory.
 */
public interface ModelFactory {
    ModelFactory create(Class modelClass, CreationExtras reference);
}
