/*
 * Converts the model objects returned by the generated web-service client (DTOs) into the search
 * layer's domain objects (SDOs), field by field. It does this through static overloads of adapt
 * plus list helpers that call them. The overload is picked by the argument's static type, so list
 * helpers and composite adapters reuse the single-object versions. A null input list gives an
 * empty list, and most single-object adapters return null for null input. Null list elements are
 * handled differently by different helpers: some drop them, some keep them as null entries and
 * some dereference them directly. Some missing values get defaults: a null usable flag becomes
 * true, a null serial number in a code match becomes -1, and a null compatible-results object
 * becomes count 0.
 */
package com.dranolix.remote.service.data.impl.adapter;

import com.dranolix.remote.search.advanced.domain.CompatibleResultsSDO;
import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.advanced.domain.YearRangeResultSDO;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.search.code.domain.CodeMatchSDO;
import com.dranolix.remote.search.code.engine.MatchTypeSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.info.domain.DatabaseVersionSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberPreviewResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelWithBrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.ws.data.client.swagger.model.BittingValidMatchDTO;
import com.dranolix.ws.data.client.swagger.model.CardDTO;
import com.dranolix.ws.data.client.swagger.model.CodeMatchAndBittingsDTO;
import com.dranolix.ws.data.client.swagger.model.CodeMatchAndSerialNumberDTO;
import com.dranolix.ws.data.client.swagger.model.CodeMatchDTO;
import com.dranolix.ws.data.client.swagger.model.CompatibleResultsDTO;
import com.dranolix.ws.data.client.swagger.model.CylinderDTO;
import com.dranolix.ws.data.client.swagger.model.DatabaseVersionDTO;
import com.dranolix.ws.data.client.swagger.model.KeyBlankDTO;
import com.dranolix.ws.data.client.swagger.model.KeyBlankManufacturerDTO;
import com.dranolix.ws.data.client.swagger.model.KeyBlankManufacturerDataDTO;
import com.dranolix.ws.data.client.swagger.model.KeyTypeDTO;
import com.dranolix.ws.data.client.swagger.model.MakeDTO;
import com.dranolix.ws.data.client.swagger.model.ModelWithBrandDTO;
import com.dranolix.ws.data.client.swagger.model.RegionDTO;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;
import com.dranolix.ws.data.client.swagger.model.ValueDTO;
import com.dranolix.ws.data.client.swagger.model.ValueTypeDTO;
import com.dranolix.ws.data.client.swagger.model.ValuesDTO;
import com.dranolix.ws.data.client.swagger.model.YearRangeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state; every member is static and is called without an instance.
 */
public class DataWsAdapter {

	/**
	 * Skips null elements as well as a null list, so the result can be shorter than the input. For
	 * example, three DTOs with the middle one null yield two SDOs.
	 */
	public static List<KeyBlankSDO> adaptKeyBlanks(List<KeyBlankDTO> dto) {
		List<KeyBlankSDO> result = new ArrayList<KeyBlankSDO>();
		if (dto != null) {
			for (KeyBlankDTO single : dto) {
				KeyBlankSDO adapt = adapt(single);
				if (adapt != null) {
					result.add(adapt);
				}
			}
		}
		return result;
	}

	/**
	 * Returns null for null input, which adaptKeyBlanks relies on to filter out null elements.
	 * Otherwise it copies the key blank fields into a new KeyBlankSDO.
	 */
	public static KeyBlankSDO adapt(KeyBlankDTO keyBlankDTO) {
		if (keyBlankDTO == null) {
			return null;
		}

		KeyBlankSDO result = new KeyBlankSDO();

		result.setBlankImageFile(keyBlankDTO.getBlankImageFile());
		result.setCoinArea(keyBlankDTO.getCoinArea());
		result.setId(keyBlankDTO.getId());
		result.setKeyApplicationId(keyBlankDTO.getKeyApplicationId());
		result.setKeyBlankImageFile(keyBlankDTO.getKeyBlankImageFile());
		result.setKeyBlankManufacturer(keyBlankDTO.getKeyBlankManufacturer());
		result.setKeyBlankName(keyBlankDTO.getKeyBlankName());
		result.setProfileImageFile(keyBlankDTO.getProfileImageFile());
		result.setKeyBlankImage(keyBlankDTO.getKeyBlankName());
		result.setProfileImage(keyBlankDTO.getProfileImage());
		result.setKeyBlankImage(keyBlankDTO.getKeyBlankImage());
		result.setProfileImage(keyBlankDTO.getProfileImage());
		
		return result;
	}

	/**
	 * Drops null elements the same way as adaptKeyBlanks.
	 */
	public static List<KeyBlankManufacturerSDO> adaptKeyBlankManufacturers(
			List<KeyBlankManufacturerDTO> dtos) {
		List<KeyBlankManufacturerSDO> result = new ArrayList<KeyBlankManufacturerSDO>();
		if (dtos != null) {
			for (KeyBlankManufacturerDTO single : dtos) {
				KeyBlankManufacturerSDO adapt = adapt(single);
				if (adapt != null) {
					result.add(adapt);
				}
			}
		}
		return result;
	}

	/**
	 * Plain field copy; returns null for null input.
	 */
	public static KeyBlankManufacturerSDO adapt(
			KeyBlankManufacturerDTO keyBlankManufacturerDTO) {
		if (keyBlankManufacturerDTO == null) {
			return null;
		}

		KeyBlankManufacturerSDO result = new KeyBlankManufacturerSDO();

		result.setAliasType(keyBlankManufacturerDTO.getAliasType());
		result.setId(keyBlankManufacturerDTO.getId());
		result.setKeyApplicationId(keyBlankManufacturerDTO.getKeyApplicationId());
		result.setKeyBlankName(keyBlankManufacturerDTO.getKeyBlankName());
		result.setName(keyBlankManufacturerDTO.getName());
		result.setSerialNumberAlias(keyBlankManufacturerDTO.getSerialNumberAlias());

		return result;
	}

	/**
	 * Unlike the key blank helpers, each element is dereferenced without a check. The list must
	 * hold no null entries, or a NullPointerException ends the conversion.
	 */
	public static List<KeyTypeResultSDO> adaptKeyTypes(List<KeyTypeDTO> dtos) {
		List<KeyTypeResultSDO> result = new ArrayList<KeyTypeResultSDO>();

		if (dtos != null) {
			for (KeyTypeDTO dto : dtos) {

				KeyTypeResultSDO keyTypeResultSDO = new KeyTypeResultSDO();
				keyTypeResultSDO.setKeyType(dto.getKeyType());
				keyTypeResultSDO.setKeyTypeCode(dto.getKeyTypeCode());
				keyTypeResultSDO.setDescription(dto.getDescription());

				result.add(keyTypeResultSDO);
			}
		}
		return result;
	}

	/**
	 * Copies only id and description. Elements must be non-null.
	 */
	public static List<CylinderResultSDO> adaptCylinders(List<CylinderDTO> dtos) {
		List<CylinderResultSDO> result = new ArrayList<CylinderResultSDO>();

		if (dtos != null) {
			for (CylinderDTO dto : dtos) {
				CylinderResultSDO cylinderResultSDO = new CylinderResultSDO();
				cylinderResultSDO.setId(dto.getId());
				cylinderResultSDO.setDescription(dto.getDescription());
				result.add(cylinderResultSDO);

			}
		}
		return result;
	}

	/**
	 * Copies region id and description. Elements must be non-null.
	 */
	public static List<RegionSDO> adaptRegions(List<RegionDTO> regions) {
		List<RegionSDO> result = new ArrayList<RegionSDO>();
		if (regions != null) {
			for (RegionDTO singleRegion : regions) {
				RegionSDO single = new RegionSDO();
				single.setRegionId(singleRegion.getRegionId());
				single.setDescription(singleRegion.getDescription());
				result.add(single);
			}
		}

		return result;
	}

	/**
	 * A null usable flag from the service is treated as true, so only an explicit false marks the
	 * card unusable. All other fields are copied unchanged.
	 */
	public static CardResultSDO adapt(CardDTO card) {
		if (card == null) {
			return null;
		}

		CardResultSDO result = new CardResultSDO();

		result.setCardInstanceId(card.getCardInstanceId());
		result.setAliasInstacode(card.getAliasInstacode());
		result.setAliasKeyline(card.getAliasKeyline());
		result.setAliasSilca(card.getAliasSilca());
		result.setAliasType(card.getAliasType());
		result.setCardDescription(card.getCardDescription());
		result.setCardInstanceAlias(card.getCardInstanceAlias());
		result.setCutsTotalNumber(card.getCutsTotalNumber());
		result.setKeyTypeCode(card.getKeyTypeCode());
		result.setNotes(card.getNotes());
		if (card.isUsable() != null) {
			result.setUsable(card.isUsable());
		} else {
			result.setUsable(true);
		}
		result.setPublishStateId(card.getPublishStateId());

		return result;
	}

	/**
	 * Null elements are not filtered out: adapt returns null for them and that null is added. The
	 * output therefore has the same size and order as the input.
	 */
	public static List<CardResultSDO> adaptCards(List<CardDTO> cards) {

		List<CardResultSDO> result = new ArrayList<CardResultSDO>();
		if (cards != null) {

			for (CardDTO cardDTO : cards) {
				result.add(adapt(cardDTO));
			}
		}
		return result;
	}

	/**
	 * The make's manufacturerId becomes the brand id and its name becomes the description.
	 * Elements must be non-null.
	 */
	public static List<BrandSDO> adaptBrands(List<MakeDTO> makes) {

		List<BrandSDO> result = new ArrayList<BrandSDO>();
		if (makes != null) {

			for (MakeDTO make : makes) {
				BrandSDO single = new BrandSDO();
				single.setBrandId(make.getManufacturerId());
				single.setDescription(make.getName());
				result.add(single);
			}
		}
		return result;
	}

	/**
	 * The model id is read from getVechicleModelId and the model name becomes description. Brand
	 * id and brand description are copied alongside. Elements must be non-null.
	 */
	public static List<ModelWithBrandSDO> adaptModelWithBrands(
			List<ModelWithBrandDTO> models) {

		List<ModelWithBrandSDO> result = new ArrayList<ModelWithBrandSDO>();
		if (models != null) {

			for (ModelWithBrandDTO modelWithBrandDTO : models) {
				ModelWithBrandSDO single = new ModelWithBrandSDO();
				single.setBrandId(modelWithBrandDTO.getBrandId());
				single.setModelId(modelWithBrandDTO.getVechicleModelId());
				single.setDescription(modelWithBrandDTO.getName());
				single.setBrandDescription(modelWithBrandDTO
						.getBrandDescription());
				result.add(single);
			}
		}
		return result;
	}

	/**
	 * Copies minYear and maxYear for each entry. Elements must be non-null.
	 */
	public static List<YearRangeResultSDO> adaptYearRange(
			List<YearRangeDTO> yearRanges) {

		List<YearRangeResultSDO> result = new ArrayList<YearRangeResultSDO>();
		if (yearRanges != null) {

			for (YearRangeDTO yearRangeDTO : yearRanges) {
				YearRangeResultSDO single = new YearRangeResultSDO();
				single.setMaxYear(yearRangeDTO.getMaxYear());
				single.setMinYear(yearRangeDTO.getMinYear());

				result.add(single);
			}
		}
		return result;
	}

	/**
	 * Copies name and key blank manufacturer id. Elements must be non-null.
	 */
	public static List<KeyBlankManufacturerDataResultSDO> adaptKeyBlankManufacturersData(
			List<KeyBlankManufacturerDataDTO> manufacturersData) {

		List<KeyBlankManufacturerDataResultSDO> result = new ArrayList<KeyBlankManufacturerDataResultSDO>();
		if (manufacturersData != null) {

			for (KeyBlankManufacturerDataDTO manufacturerDataDTO : manufacturersData) {
				KeyBlankManufacturerDataResultSDO single = new KeyBlankManufacturerDataResultSDO();
				single.setName(manufacturerDataDTO.getName());
				single.setKeyBlankManufacturerId(manufacturerDataDTO.getKeyBlankManufacturerId());

				result.add(single);
			}
		}
		return result;
	}

	/**
	 * Never returns null: a missing DTO yields an object with count 0, so callers can read the
	 * count without a null check.
	 */
	public static CompatibleResultsSDO adapt(CompatibleResultsDTO dto) {
		CompatibleResultsSDO result = new CompatibleResultsSDO();
		if (dto != null) {
			result.setCount(dto.getCount());
		} else {
			result.setCount(0);
		}

		return result;
	}

	/**
	 * Returns null for null input. Otherwise it copies the serial number fields and, as for cards,
	 * turns a null usable flag into true.
	 */
	public static SerialNumberResultSDO adapt(SerialNumberDTO dto) {
		if (dto == null) {
			return null;
		}

		SerialNumberResultSDO serialNumberResultSDO = new SerialNumberResultSDO();

		serialNumberResultSDO.setSeriesId(dto.getSeriesId());
		serialNumberResultSDO.setCardInstanceId(dto.getCardInstanceId());
		serialNumberResultSDO.setAliasTypeId(dto.getAliasTypeId());
		serialNumberResultSDO.setSerialNumberAlias(dto.getSerialNumberAlias());
		serialNumberResultSDO.setSeriesDescription(dto.getSeriesDescription());
		serialNumberResultSDO.setAxisCuts(dto.getAxisCuts());
		serialNumberResultSDO.setCardInstanceAlias(dto.getCardInstanceAlias());
		serialNumberResultSDO.setNotes(dto.getNotes());
		serialNumberResultSDO.setLockSystem(dto.getLockSystem());
		serialNumberResultSDO.setKeyTypeCode(dto.getKeyTypeCode());
		if (dto.isUsable() != null) {
			serialNumberResultSDO.setUsable(dto.isUsable());
		} else {
			serialNumberResultSDO.setUsable(true);
		}
		serialNumberResultSDO.setPublishStateId(dto.getPublishStateId());

		return serialNumberResultSDO;
	}
	
	/**
	 * Fills the preview type with the same fields and the same usable default as
	 * adapt(SerialNumberDTO). The two mappings are written separately, so a field added to one is
	 * not picked up by the other.
	 */
	public static SerialNumberPreviewResultSDO adaptToSerialNumberPreviewResult(SerialNumberDTO serialNumberDTO) {
		if (serialNumberDTO == null) {
			return null;
		}

		SerialNumberPreviewResultSDO serialNumberPreviewResultSDO = new SerialNumberPreviewResultSDO();

		serialNumberPreviewResultSDO.setCardInstanceId(serialNumberDTO.getCardInstanceId());
		serialNumberPreviewResultSDO.setAliasTypeId(serialNumberDTO.getAliasTypeId());
		serialNumberPreviewResultSDO.setSerialNumberAlias(serialNumberDTO.getSerialNumberAlias());
		serialNumberPreviewResultSDO.setSeriesDescription(serialNumberDTO.getSeriesDescription());
		serialNumberPreviewResultSDO.setAxisCuts(serialNumberDTO.getAxisCuts());
		serialNumberPreviewResultSDO.setCardInstanceAlias(serialNumberDTO.getCardInstanceAlias());
		serialNumberPreviewResultSDO.setNotes(serialNumberDTO.getNotes());
		serialNumberPreviewResultSDO.setLockSystem(serialNumberDTO.getLockSystem());
		serialNumberPreviewResultSDO.setKeyTypeCode(serialNumberDTO.getKeyTypeCode());
		serialNumberPreviewResultSDO.setSeriesId(serialNumberDTO.getSeriesId());
		if (serialNumberDTO.isUsable() != null) {
			serialNumberPreviewResultSDO.setUsable(serialNumberDTO.isUsable());
		} else {
			serialNumberPreviewResultSDO.setUsable(true);
		}
		serialNumberPreviewResultSDO.setPublishStateId(serialNumberDTO.getPublishStateId());

		return serialNumberPreviewResultSDO;
	}

	/**
	 * Keeps null elements as null entries, so input size and order are preserved.
	 */
	public static List<SerialNumberResultSDO> adaptToSerialNumberResult(
			List<SerialNumberDTO> serialNumberDTOs) {
		List<SerialNumberResultSDO> result = new ArrayList<SerialNumberResultSDO>();

		if (serialNumberDTOs != null) {

			for (SerialNumberDTO serialNumberDTO : serialNumberDTOs) {
				result.add(adapt(serialNumberDTO));
			}
		}
		return result;
	}

	/**
	 * dto.getMatch() must be non-null, because its match type and serial number are read directly.
	 * The CodeMatchSDO is built inline here rather than through the private adapt(CodeMatchDTO).
	 */
	public static CodeMatchAndBittingsSDO adapt(CodeMatchAndBittingsDTO dto) {
		if (dto == null) {
			return null;
		}

		CodeMatchAndBittingsSDO result = new CodeMatchAndBittingsSDO();
		result.setBittingsArr(dto.getBittingsArr());

		CodeMatchSDO match = new CodeMatchSDO();
		match.setMatchType(MatchTypeSDO.valueOf(dto.getMatch().getMatchType()));
		match.setSerialNumber(dto.getMatch().getSerialNumber());
		result.setMatch(match);
		result.setNormalizedCode(dto.getNormalizedCode());

		return result;
	}

	/**
	 * Null elements become null entries through the private adapt.
	 */
	public static List<BittingValidMatchSDO> adaptBittingValidMatches(
			List<BittingValidMatchDTO> bittingValidMatches) {
		List<BittingValidMatchSDO> result = new ArrayList<BittingValidMatchSDO>();
		if (bittingValidMatches != null) {
			for (BittingValidMatchDTO single : bittingValidMatches) {
				result.add(adapt(single));
			}
		}
		return result;
	}

	/**
	 * Copies only the normalized code and the bitting string.
	 */
	private static BittingValidMatchSDO adapt(BittingValidMatchDTO dto) {
		if (dto == null) {
			return null;
		}

		BittingValidMatchSDO result = new BittingValidMatchSDO();
		result.setNormalizedCode(dto.getNormalizedCode());
		result.setBittingString(dto.getBittingString());

		return result;
	}

	/**
	 * Null elements become null entries through the private adapt.
	 */
	public static List<CodeMatchAndSerialNumberSDO> adaptCodeMatchAndSerialiNumbers(
			List<CodeMatchAndSerialNumberDTO> codeMatchAndSerialNumbers) {
		List<CodeMatchAndSerialNumberSDO> result = new ArrayList<CodeMatchAndSerialNumberSDO>();
		if (codeMatchAndSerialNumbers != null) {
			for (CodeMatchAndSerialNumberDTO single : codeMatchAndSerialNumbers) {
				result.add(adapt(single));
			}
		}
		return result;
	}

	/**
	 * Combines two other overloads: the match part goes through adapt(CodeMatchDTO) and the info
	 * part through adapt(SerialNumberDTO). Either part can come back null on its own. For example,
	 * a DTO with a match but no info gives an SDO whose serial number is null.
	 */
	private static CodeMatchAndSerialNumberSDO adapt(
			CodeMatchAndSerialNumberDTO dto) {
		if (dto == null) {
			return null;
		}

		CodeMatchAndSerialNumberSDO result = new CodeMatchAndSerialNumberSDO();

		CodeMatchDTO match = dto.getMatch();
		SerialNumberDTO info = dto.getInfo();

		result.setCodeMatch(adapt(match));
		result.setSerialNumber(adapt(info));

		return result;
	}

	/**
	 * A missing serial number is stored as -1, so callers must test for -1 rather than null. A DTO
	 * whose serialNumber is null gives serialNumber -1 whatever its match type.
	 */
	private static CodeMatchSDO adapt(CodeMatchDTO dto) {
		if (dto == null) {

			return null;

		}
		CodeMatchSDO result = new CodeMatchSDO();
		result.setMatchType(MatchTypeSDO.valueOf(dto.getMatchType()));
		Integer serialNumber = dto.getSerialNumber();
		if (serialNumber != null) {
			result.setSerialNumber(serialNumber);
		} else {
			result.setSerialNumber(-1);
		}

		return result;
	}

	/**
	 * Copies version, revision and md5 unchanged; returns null for null input.
	 */
	public static DatabaseVersionSDO adapt(DatabaseVersionDTO dbVersionDTO) {

		if (dbVersionDTO == null) {
			return null;
		}

		DatabaseVersionSDO result = new DatabaseVersionSDO();
		result.setDbVersion(dbVersionDTO.getDbVersion());
		result.setDbRevision(dbVersionDTO.getDbRevision());
		result.setMd5(dbVersionDTO.getMd5());

		return result;
	}

	/**
	 * The id goes to the constructor via getId().intValue(), so getId() must be non-null. Usable
	 * and visible are set after construction.
	 */
	public static ValueTypeSDO adapt(ValueTypeDTO valueTypeDTO) {

		if (valueTypeDTO == null) {
			return null;
		}

		ValueTypeSDO result = new ValueTypeSDO(valueTypeDTO.getId().intValue());
		result.setUsable(valueTypeDTO.isUsable());
		result.setVisible(valueTypeDTO.isVisible());

		return result;
	}

	/**
	 * Builds a map keyed by each value's id. An entry is kept only when its value type adapts to
	 * non-null and carries the same id. For example, value id 5 with value type id 5 is stored
	 * under key 5, while value id 5 with value type id 7 is dropped. A repeated id overwrites the
	 * earlier entry. Each element and its getId() must be non-null. The size check only skips the
	 * loop, since an empty list would give an empty map anyway.
	 */
	public static Map<Integer, ValueTypeSDO> adapt(List<ValueDTO> values) {

		Map<Integer, ValueTypeSDO> result = new HashMap<Integer, ValueTypeSDO>();

		if (values != null && values.size() > 0) {
			for (ValueDTO value : values) {
				ValueTypeSDO valueTypeSDO = adapt(value.getValueType());
				if (valueTypeSDO != null
						&& value.getId().intValue() == valueTypeSDO.getId()) {
					result.put(value.getId(), valueTypeSDO);
				}
			}
		}

		return result;
	}

	/**
	 * Returns null for null input. Otherwise it returns a map with at most two keys, "seriesId"
	 * and "cardInstaceId", each holding the id-keyed map built by adapt(List<ValueDTO>). A key is
	 * absent when its list is null, but an empty list still produces the key with an empty map.
	 */
	public static Map<String, Map<Integer, ValueTypeSDO>> adapt(
			ValuesDTO valuesDTO) {

		if (valuesDTO == null) {
			return null;
		}

		Map<String, Map<Integer, ValueTypeSDO>> result = new HashMap<String, Map<Integer, ValueTypeSDO>>();
		List<ValueDTO> cardInstaceId = valuesDTO.getCardInstanceId();
		List<ValueDTO> seriesId = valuesDTO.getSeriesId();

		if (seriesId != null) {
			result.put("seriesId", adapt(seriesId));
		}

		if (cardInstaceId != null) {
			result.put("cardInstaceId", adapt(cardInstaceId));
		}

		return result;

	}

}
