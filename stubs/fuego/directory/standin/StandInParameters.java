// Stands in for the directory service: business parameters as the service would store them.
package fuego.directory.standin;

import fuego.directory.DirBusinessParameter;
import fuego.directory.DirectoryException;
import fuego.directory.exception.DirObjectAlreadyExistsException;
import fuego.directory.exception.InvalidAttributeValueException;
import fuego.directory.msg.DirectoryMsg;
import fuego.directory.provider.ProcessAccessor;
import fuego.directory.standin.StandInDirectory.Parameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bpm.catalog.type.Kind;

/**
 * Business parameters of the stand-in directory, found by id ignoring case. The type must name
 * a value kind.
 */
final class StandInParameters extends StandInAccessor implements ProcessAccessor {

    StandInParameters(StandInDirectory directory) {
        super(directory);
    }

    public DirBusinessParameter createBusinessParameter(String id, String type, String size, String defaultValue, Map<String, String> values) throws DirectoryException {
        Parameter existing = directory.parameters.get(id);
        if (existing != null) {
            throw new DirObjectAlreadyExistsException(null, build(existing));
        }
        Parameter p = new Parameter(directory.nextIn(), id);
        store(p, type, size, defaultValue, values);
        directory.parameters.put(id, p);
        return build(p);
    }

    public DirBusinessParameter fetchBusinessParameter(String id) {
        Parameter p = directory.parameters.get(id);
        return p == null ? null : build(p);
    }

    public DirBusinessParameter[] fetchAllBusinessParameters() {
        List<DirBusinessParameter> result = new ArrayList<DirBusinessParameter>();
        for (Parameter p : directory.parameters.values()) {
            result.add(build(p));
        }
        return result.toArray(new DirBusinessParameter[result.size()]);
    }

    public void updateBusinessParameter(DirBusinessParameter parameter) throws DirectoryException {
        store(stored(parameter), parameter.getType(), parameter.getSize(), parameter.getDefaultValue(), parameter.getValues());
    }

    public void refreshBusinessParameter(DirBusinessParameter parameter) throws DirectoryException {
        Parameter p = stored(parameter);
        parameter.setType(p.type);
        parameter.setSize(p.size);
        parameter.setDefaultValue(p.defaultValue);
        parameter.setValues(new HashMap<String, String>(p.values));
    }

    public void deleteBusinessParameter(DirBusinessParameter parameter) throws DirectoryException {
        directory.parameters.remove(stored(parameter).id);
        directory.properties.remove(StandInProperties.objectKey(parameter));
    }

    private static void store(Parameter p, String type, String size, String defaultValue, Map<String, String> values) {
        if (Kind.getKind(type) == null) {
            throw InvalidAttributeValueException.invalidValue("type", type);
        }
        p.type = type;
        p.size = size;
        p.defaultValue = defaultValue;
        p.values = values == null ? new HashMap<String, String>() : new HashMap<String, String>(values);
    }

    private DirBusinessParameter build(Parameter p) {
        return new DirBusinessParameter(session, p.in, p.id, p.type, p.size, p.defaultValue, new HashMap<String, String>(p.values), String.valueOf(p.in));
    }

    private Parameter stored(DirBusinessParameter parameter) throws DirectoryException {
        Parameter p = directory.parameters.get(parameter.getId());
        if (p == null) {
            throw new DirectoryException(DirectoryMsg.DIR_00031(parameter.getInternalId()));
        }
        return p;
    }
}
